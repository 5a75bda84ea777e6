/*
 * Sets up the main screen by inflating the layout through data binding, making the toolbar the
 * action bar and tying both to the navigation controller of myNavHostFragment. The graph's start
 * destination counts as top level, so only other screens show the up arrow. When the launching
 * intent carries a "bookID" extra, the activity opens homeFragment with that id as an Int
 * argument.
 */
package es.selsaren.q.applibros

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import es.selsaren.q.applibros.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    companion object{
        private const val TAG = "MainActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setSupportActionBar(binding.toolbar)

        //Las flechitas son colocadas con el navigation controller
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        val navController = this.findNavController(R.id.myNavHostFragment)
        // No drawer is used, and the fallback listener returns false when navigateUp has nothing
        // to pop.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setDrawerLayout(null)
                .setFallbackOnNavigateUpListener{ false }
                .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        //esto es para que me salgan las flechitas
        binding.toolbar.setNavigationOnClickListener {
            // This is set after setupWithNavController, so it replaces that listener and toolbar
            // arrow taps go through back handling instead of navigateUp.
            onBackPressed()
        }

        // Open the recommended book when the activity is started with a "bookID" extra
        if(intent !=null && intent.extras != null && !intent.extras!!.isEmpty){
            if(intent?.extras?.get("bookID") != null){
                val id : Any?= intent.extras?.get("bookID")
                // The extra may be of any type and is read through its text, so 42 or "42" both
                // give 42, while non-numeric text makes toInt throw.
                navController.navigate(R.id.homeFragment, bundleOf("bookRecomendationId" to id.toString().toInt()))

            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        val myNavController = findNavController(R.id.myNavHostFragment)
        return myNavController.navigateUp()
    }

}
