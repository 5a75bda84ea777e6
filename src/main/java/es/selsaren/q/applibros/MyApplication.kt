/*
 * At process start, stores the application instance and a Prefs built from the application
 * context, so other code can reach both through the companion.
 */
package es.selsaren.q.applibros

import android.app.Application
import es.selsaren.q.applibros.utils.Prefs

class MyApplication : Application(){
    companion object{

        var prefs: Prefs? = null

        lateinit var instance: MyApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
            instance = this
            prefs = Prefs(applicationContext)

    }


}
