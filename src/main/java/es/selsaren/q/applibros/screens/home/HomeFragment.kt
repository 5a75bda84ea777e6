/*
 * Home screen fragment that shows the user's counts of books and locations, sends taps on to other
 * screens through the navigation graph, and reacts to login, saved-user and connectivity state.
 * onCreateView opens each DAO and a Google sign-in client, hands them to HomeViewModel through an
 * inline factory, binds that model to the layout and then registers every LiveData observer on
 * viewLifecycleOwner, so the observers go away with the view. Most observers unwrap events with
 * getContentIfNotHandled before they navigate or start work. App-wide LiveData instances drive the
 * redirect to login, refetching when the network connects, and wiping the local databases when the
 * saved user is deleted. onResume and onPause form a pair that hides and then restores the action
 * bar title and background while this screen is visible.
 */
package es.selsaren.q.applibros.screens.home

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabase
import es.selsaren.q.applibros.database.borrows.BorrowExternalDatabase
import es.selsaren.q.applibros.database.borrows.BorrowInternalDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.friends.FriendDatabase
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestReceivedDatabase
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabase
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.database.user.UserDatabaseState
import es.selsaren.q.applibros.database.user.UserDatabaseStateLiveData
import es.selsaren.q.applibros.databinding.FragmentHomeBinding
import es.selsaren.q.applibros.network.ConnectionStateLiveData
import es.selsaren.q.applibros.network.NetworkAvailability
import es.selsaren.q.applibros.network.checkApiHeaders
import es.selsaren.q.applibros.screens.login.AuthenticationState
import es.selsaren.q.applibros.screens.login.AuthenticationStateLiveData
import es.selsaren.q.applibros.utils.getSomeString
import es.selsaren.q.applibros.utils.printHash
import es.selsaren.q.applibros.utils.snackBar

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any use from onCreateOptionsMenu callbacks relies on the view
     * having been created first.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding: FragmentHomeBinding
    /**
     * Navigation arguments for this destination; bookRecomendationId above zero asks the screen to
     * open a recommended book.
     */
    private val args: HomeFragmentArgs by navArgs()

    companion object {
        private const val TAG = "HomeFragment"
    }

    override fun onResume() {
        super.onResume()

        // The cast accepts null, but the !! then throws if the fragment is not attached; a host
        // that is not an AppCompatActivity throws ClassCastException.
        val actionBar: ActionBar? = (activity as AppCompatActivity?)!!.supportActionBar
        //Disable state title on ActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        // Pairs with onPause, which turns the title back on and swaps in the texture drawable, so
        // screens reached from here get the default bar back.
        actionBar?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.background))


        // Clears every notification this app has posted each time Home comes to the front, not
        // only the ones from the two channels created below.
        cancelPreviousNotifications()
    }

    override fun onPause() {
        super.onPause()
        //Enable state title on ActionBar
        val actionBar: ActionBar? = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.setDisplayShowTitleEnabled(true)
        // Must mirror onResume; without it the title-less, plain-coloured bar would stay on the
        // next screen.
        actionBar?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.fondo_textura))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment returns binding.root and the
        // FragmentManager adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        //Check api headers
        checkApiHeaders(requireActivity())

        //Print hash
        printHash(requireContext())

        /**ViewModel**/

        setHasOptionsMenu(true)

        // requireNotNull throws IllegalArgumentException if the fragment has no activity yet.
        val application = requireNotNull(this.activity).application
        val bookDatabaseDao = BookDatabase.getInstance(application).bookDatabaseDao
        val libraryDatabaseDao = LibraryDatabase.getInstance(application).libraryDatabaseDao
        val roomDatabaseDao = RoomsDatabase.getInstance(application).roomDatabaseDao
        val friendDatabaseDao = FriendDatabase.getInstance(application).friendDatabaseDao
        val borrowExternalDatabaseDao = BorrowExternalDatabase.getInstance(application).borrowDatabaseDao
        val borrowInternalDatabaseDao = BorrowInternalDatabase.getInstance(application).borrowDatabaseDao
        val userDatabaseDao = UserDatabase.getInstance(application).userDatabaseDao
        val authenticationStateLiveData = AuthenticationStateLiveData.getInstance(application)
        val savedUserStateLiveData = UserDatabaseStateLiveData.getInstance(application)
        // These two databases are opened with the fragment context instead of application;
        // getInstance receives whichever context is given.
        val friendRequestDatabaseDao =
            FriendRequestDatabase.getInstance(requireContext()).friendRequestDatabaseDao
        val requestToOthersDatabaseDao =
            RequestToOthersDatabase.getInstance(requireContext()).requestToOthersDatabaseDao
        // The !! throws if getSomeString yields null for server_client_id; requestIdToken asks
        // Google sign-in to return an ID token for that server client, and requestEmail adds the
        // account email.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getSomeString(application, R.string.server_client_id)!!)
            .requestEmail()
            .build()

        // The client is built on every onCreateView, but it only reaches a new HomeViewModel; an
        // existing model keeps the client it got first.
        val googleSignInClient = GoogleSignIn.getClient(application, googleSignInOptions)

        /**ViewModel Factory**/
        val viewModelFactory = object : ViewModelProvider.Factory {
            // modelClass is ignored and a HomeViewModel is always returned, cast unchecked to T;
            // the cast holds because the provider below only ever asks for HomeViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // ViewModelProvider calls create only when no HomeViewModel is stored for this
                // fragment yet, so after a configuration change the retained model keeps its
                // original DAOs and these new locals go unused.
                return HomeViewModel(
                    bookDatabaseDao,
                    libraryDatabaseDao,
                    roomDatabaseDao,
                    friendDatabaseDao,
                    borrowExternalDatabaseDao,
                    borrowInternalDatabaseDao,
                    userDatabaseDao,
                    authenticationStateLiveData,
                    savedUserStateLiveData,
                    friendRequestDatabaseDao,
                    requestToOthersDatabaseDao,
                    googleSignInClient
                ) as T
            }
        }

        /**ViewModel**/
        homeViewModel = ViewModelProvider(
                this,
                viewModelFactory)
                .get(HomeViewModel::class.java)

        /**ViewModel for data binding**/
        binding.homeViewModel = homeViewModel

        /**Necessary to get XML to observe changes into LiveData**/
        binding.lifecycleOwner = viewLifecycleOwner

        //Returns a book recommended
        if(args.bookRecomendationId > 0){
            // The search runs only while test holds no value, so a view rebuilt on a retained
            // ViewModel where test is already set does not show the snackbar or repeat the lookup.
            if(homeViewModel.test.value == null){
                binding.root.snackBar(getString(R.string.msg_search_recomendation))
                homeViewModel.getBookById(args.bookRecomendationId)
            }
        }

        /**LiveData Observers**/

        //Observers Count Books
        homeViewModel.books.observe(viewLifecycleOwner, Observer { list ->
            val booksPossed = list.filter { book -> book.isMine!! }
            homeViewModel.getCurrentBooks(booksPossed.size)
        })

        //Observers Unique Locations
        homeViewModel.libraries.observe(viewLifecycleOwner, Observer { list ->
            val locations = list.map { library -> library.city }
            // Counts distinct city values, so libraries in cities [A, A, B] give 2; libraries with
            // a null city together count as one more value.
            homeViewModel.getLocationsCount(locations.distinct().size)
        })

        //Navigation
        homeViewModel.eventGoToMyBooks.observe(viewLifecycleOwner, Observer {
            // Navigation runs only when getContentIfNotHandled returns non-null content; the same
            // pattern guards each event observer below.
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToLibraryFragment())
            }
        })

        homeViewModel.eventGoToSearch.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToSearchFragment())
            }
        })

        homeViewModel.eventGoToMyLibraries.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToMyLibraryFragment())
            }
        })

        homeViewModel.eventGoToMyFriends.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToMyFirendsFragment())
            }
        })

        homeViewModel.eventGoToLoans.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToMyLoansFragment())
            }
        })

        //Go to new book fragment
        homeViewModel.onFabButtonAddNewBookClicked.observe(viewLifecycleOwner, Observer {
            // The menu is toggled before the handled check, so it flips on every emission,
            // including one whose content was already taken.
            binding.fab.setExpanded(!binding.fab.isExpanded)
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToNewBookFragment())
            }
        })

        //Go to new multiple books fragment
        homeViewModel.onFabButtonAddMultipleNewBookClicked.observe(viewLifecycleOwner, Observer {
            binding.fab.setExpanded(!binding.fab.isExpanded)
            it.getContentIfNotHandled()?.let {
                goTo(HomeFragmentDirections.actionHomeFragmentToNewMultipleBookFragment())
            }
        })

        //Expand or Not FABMenu
        homeViewModel.eventFabClick.observe(viewLifecycleOwner, Observer {
            // No event unwrapping here: every value emitted flips the FAB menu between expanded
            // and collapsed.
            binding.fab.setExpanded(!binding.fab.isExpanded)
        })

        homeViewModel.eventUpdateTokenDatabase.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // Refreshes the stored tokens in the local database when the ViewModel signals it.
                homeViewModel.updateTokensIntoLocalDatabase()
            }
        })

        homeViewModel.eventGetBookRecommendation.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // The content is an HTTP-style status code: 200 and 204 only log, and any other
                // value, such as 500, shows the try-later snackbar.
                when (it) {
                    200 -> {
                        Log.d(TAG, "onCreateView: ")
                    }
                    204 -> {
                        Log.d(TAG, "onCreateView: ")
                    }
                    else -> {
                        binding.root.snackBar(getString(R.string.error_try_later))
                    }
                }
            }
        })

        homeViewModel.bookRecommended.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // The unwrapped content becomes the argument of the book detail action, so the
                // detail screen opens on the book fetched by getBookById.
                goTo(HomeFragmentDirections.actionHomeFragmentToBookDetailFragment(it))
            }
        })

        /**LiveData Authentication**/
        observeAuthenticationState()

        /**LiveData Saved User**/
        observeDatabaseUser()

        /**Observe Connectivity Available**/
        observeConnectionState()

        //Creates all notifications channel
        createChannel(
                getString(R.string.channel_id_recommend),
                getString(R.string.channel_name_recommend),
                getString(R.string.channel_description_recommend)
        )
        // Both channels are created on every onCreateView; re-creating a channel that already
        // exists with the same id is allowed and leaves its importance as the user set it.
        createChannel(
                getString(R.string.channel_id_borrows),
                getString(R.string.channel_name_borrows),
                getString(R.string.channel_description_borrows)
        )
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_home, menu)
        // The menu items are inflated first so the superclass sees the full menu.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.signout -> {
                // Only asks the ViewModel to log out; leaving this screen is handled by
                // observeAuthenticationState, which goes to login when UNAUTHENTICATED is emitted.
                homeViewModel.loggingOut()
                true
            }
            R.id.profileFragment -> {
                goTo(HomeFragmentDirections.actionHomeFragmentToProfileFragment())
                true
            }
            R.id.refreshCounts -> {
                // loadingStart is called before getData so the loading state is set before the
                // counts are refetched.
                homeViewModel.loadingStart()
                homeViewModel.getData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun goTo(action: NavDirections) {
        // Uses the NavController that hosts this fragment; each action passed in must start from
        // the home destination in the graph.
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun observeConnectionState() {
        // Observed through the application context so the connection LiveData is not bound to this
        // fragment's context; values other than DISCONNECTED and CONNECTED are ignored.
        ConnectionStateLiveData.get(requireContext().applicationContext).observe(viewLifecycleOwner, { networkAvailability ->
            if (networkAvailability == NetworkAvailability.DISCONNECTED) {
                binding.root.snackBar(getString(R.string.msg_no_internet_conection), 0)
            }
            // Each CONNECTED emission, including the first one after the view is created,
            // refetches the shared-book count and the received borrow requests.
            if (networkAvailability == NetworkAvailability.CONNECTED) {
                //Obtain number of books shared
                homeViewModel.getNumberOfBooksToSearch()
                //Obtain number of borrows received
                homeViewModel.getBorrowRequests()
            }

        })
    }

    /**Observe Authentication State**/
    private fun observeAuthenticationState() {
        // The !! throws if a null state is emitted; of the four states only UNAUTHENTICATED
        // changes the screen, the rest only log.
        AuthenticationStateLiveData.getInstance(requireContext())
                .observe(viewLifecycleOwner, { authenticationState ->
                    when (authenticationState!!) {
                        AuthenticationState.AUTHENTICATED -> {
                            Log.d(TAG, "observeAuthenticationState: AuthenticationState.AUTHENTICATED")
                        }
                        AuthenticationState.UNAUTHENTICATED -> {
                            Log.d(TAG, "observeAuthenticationState: AuthenticationState.UNAUTHENTICATED")
                            goTo(HomeFragmentDirections.actionHomeFragmentToLoginFragment())
                        }
                        AuthenticationState.INVALID_AUTHENTICATION -> {
                            Log.d(TAG, "observeAuthenticationState: AuthenticationState.INVALID_AUTHENTICATION")
                        }
                        AuthenticationState.WAITING_RESPONSE -> {
                            Log.d(TAG, "observeAuthenticationState: AuthenticationState.WAITING_RESPONSE")
                        }
                    }
                })
    }

    /**Observe User Database State**/
    private fun observeDatabaseUser() {
        // The !! throws on a null state; SAVED loads the stored user into the ViewModel and
        // DELETED wipes all local data.
        UserDatabaseStateLiveData.getInstance(requireContext())
                .observe(viewLifecycleOwner, { savedUserState ->
                    when (savedUserState!!) {
                        UserDatabaseState.SAVED -> {
                            Log.d(TAG, "observeDatabaseUser: SAVED")
                            homeViewModel.getSavedUser()

                        }
                        UserDatabaseState.DELETED -> {
                            Log.d(TAG, "observeDatabaseUser: DELETED")
                            //Delete all db of user
                            deleteDatabases()
                        }
                        UserDatabaseState.FAIL -> {
                            Log.d(TAG, "observeDatabaseUser: FAIL")
                        }
                        UserDatabaseState.WAITING_RESPONSE -> {
                            Log.d(TAG, "observeDatabaseUser: Waiting")
                        }
                    }
                })
    }

    /**
     * Below Android O notification channels do not exist, so the method does nothing there and
     * notifications use the pre-channel settings.
     */
    private fun createChannel(channelId: String, channelName: String, NOTIFICATION_CHANNEL_DESCRIPTION: String) {

        // create channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Set notification elements by default
            val notificationChannel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
            )
                    .apply {
                        enableLights(true)
                        // Red light, vibration and IMPORTANCE_HIGH are the channel defaults; once
                        // the channel exists the user can change them and later calls do not reset
                        // them.
                        lightColor = Color.RED
                        enableVibration(true)
                        description = NOTIFICATION_CHANNEL_DESCRIPTION
                    }

            // getSystemService with a class argument needs API 23, which the Android O check above
            // already covers.
            val notificationManager = requireActivity().getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)

        }

    }

    //Cancel all previous notifications
    private fun cancelPreviousNotifications() {
        (ContextCompat.getSystemService(requireContext(), NotificationManager::class.java) as NotificationManager).cancelAll()
    }

    //Delete all user databases
    private fun deleteDatabases() {
        // Clears all thirteen user databases one after another, ending with the user table; each
        // deleteAll runs on the observer's thread when DELETED arrives.
        BookDatabase.getInstance(requireContext()).bookDatabaseDao.deleteAll()
        BookshelfDatabase.getInstance(requireContext()).bookshelfDatabaseDao.deleteAll()
        CategoryDatabase.getInstance(requireContext()).categoryDatabaseDao.deleteAll()
        FriendRequestDatabase.getInstance(requireContext()).friendRequestDatabaseDao.deleteAll()
        FriendDatabase.getInstance(requireContext()).friendDatabaseDao.deleteAll()
        LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao.deleteAll()
        RequestToOthersDatabase.getInstance(requireContext()).requestToOthersDatabaseDao.deleteAll()
        RoomsDatabase.getInstance(requireContext()).roomDatabaseDao.deleteAll()
        BorrowExternalDatabase.getInstance(requireContext()).borrowDatabaseDao.deleteAll()
        BorrowInternalDatabase.getInstance(requireContext()).borrowDatabaseDao.deleteAll()
        BorrowRequestReceivedDatabase.getInstance(requireContext()).borrowRequestDatabaseDao.deleteAll()
        BorrowRequestDatabase.getInstance(requireContext()).borrowRequestDatabaseDao.deleteAll()
        UserDatabase.getInstance(requireContext()).userDatabaseDao.deleteAll()
    }
}
