/*
 * Holds the state for the home screen and the user session behind it. On creation it checks the
 * local user table: if a user is stored, it marks the session as authenticated and, once per day,
 * refreshes the server tokens. Room DAO queries are exposed as LiveData. Network calls fill
 * counters and one-shot navigation events, using this class's own Scope for counters and tokens
 * and viewModelScope for data downloads. Logout clears the provider session, the local user row
 * and the server session, in that order.
 */
package es.selsaren.q.applibros.screens.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.bindings.LoadingStatus
import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.borrows.BorrowExtDatabaseDao
import es.selsaren.q.applibros.database.borrows.BorrowIntDatabaseDao
import es.selsaren.q.applibros.database.friends.FriendDatabaseDao
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.database.user.UserDatabaseStateLiveData
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.RefreshTokenBody
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.BorrowsApi
import es.selsaren.q.applibros.network.TokenApi
import es.selsaren.q.applibros.network.UserInformationApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.network.getCategoriesFromNetwork
import es.selsaren.q.applibros.network.getFriendsFromNetwork
import es.selsaren.q.applibros.network.getFriendsRequestsFromNetwork
import es.selsaren.q.applibros.network.getFriendsRequestsToOthersFromNetwork
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.network.getNetworkBorrows
import es.selsaren.q.applibros.screens.login.AuthenticationStateLiveData
import es.selsaren.q.applibros.screens.login.LoginViewModel
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.currentDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val bookDatabaseDao: BookDatabaseDao,
    private val libraryDatabaseDao: LibraryDatabaseDao,
    private val roomDatabaseDao: RoomDatabaseDao,
    private val friendDatabaseDao: FriendDatabaseDao,
    private val borrowExtDatabaseDao: BorrowExtDatabaseDao,
    private val borrowIntDatabaseDao: BorrowIntDatabaseDao,
    private val userDatabase: UserDatabaseDao,
    private val authenticationStateLiveData: AuthenticationStateLiveData,
    private val userDatabaseStateLiveData: UserDatabaseStateLiveData,
    private val friendsRequestDatabase: FriendRequestDatabaseDao,
    private val requestToOthersDatabase: RequestToOthersDatabaseDao,
    private val mGoogleSignInClient: GoogleSignInClient

) : ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * Each of these is the DAO's query result, read once when the ViewModel is built, so the
     * screen observes database changes without further calls here.
     */
    val books = bookDatabaseDao.getBooks()
    val libraries = libraryDatabaseDao.getLibraries()
    val rooms = roomDatabaseDao.getRooms()
    val friends = friendDatabaseDao.getFriends()
    val borrowsExternal = borrowExtDatabaseDao.getBooks()
    val borrowsInternal = borrowIntDatabaseDao.getBooks()
    val friendsRequestFromDatabase = friendsRequestDatabase.getRequestedFriends()
    val requestToOthersFromDatabase = requestToOthersDatabase.getRequestsToOthers()
    /**
     * Read once at construction, so a token later written to prefs by the refresh path is not seen
     * by the book, borrow and logout calls, which keep sending this value; it is an empty string
     * when prefs hold none.
     */
    val tokenApi = prefs.token ?: ""
    private val _loading = MutableLiveData<LoadingStatus>()
    val loading: LiveData<LoadingStatus>
        get() = _loading

    private val _booksAvailable = MutableLiveData<Int>()
    val booksAvailable: LiveData<Int>
        get() = _booksAvailable

    private val _myCurrentBooks = MutableLiveData<Int>()
    val myCurrentBooks: LiveData<Int>
        get() = _myCurrentBooks

    private val _borrowRequestsCount = MutableLiveData<Int>()
    val borrowRequestsCount: LiveData<Int>
        get() = _borrowRequestsCount

    private val _locationsCount = MutableLiveData<Int>()
    val locationsCount: LiveData<Int>
        get() = _locationsCount

    private val _eventGetBookRecommendation = MutableLiveData<Event<Int>>()
    val eventGetBookRecommendation: LiveData<Event<Int>>
        get() = _eventGetBookRecommendation

    private val _bookRecommended = MutableLiveData<Event<Book>>()
    val bookRecommended: LiveData<Event<Book>>
        get() = _bookRecommended

    private val _test = MutableLiveData<Boolean>()
    val test: LiveData<Boolean>
        get() = _test

    private val _eventGoToMyBooks = MutableLiveData<Event<Boolean>>()
    val eventGoToMyBooks: LiveData<Event<Boolean>>
        get() = _eventGoToMyBooks

    private val _eventGoToSearch = MutableLiveData<Event<Boolean>>()
    val eventGoToSearch: LiveData<Event<Boolean>>
        get() = _eventGoToSearch

    private val _eventGoToMyLibraries = MutableLiveData<Event<Boolean>>()
    val eventGoToMyLibraries: LiveData<Event<Boolean>>
        get() = _eventGoToMyLibraries

    private val _eventGoToMyFriends = MutableLiveData<Event<Boolean>>()
    val eventGoToMyFriends: LiveData<Event<Boolean>>
        get() = _eventGoToMyFriends

    private val _eventGoToLoans = MutableLiveData<Event<Boolean>>()
    val eventGoToLoans: LiveData<Event<Boolean>>
        get() = _eventGoToLoans

    private val _eventFabClick = MutableLiveData<Event<Boolean>>()
    val eventFabClick: LiveData<Event<Boolean>>
        get() = _eventFabClick

    private val _onFabButtonAddNewBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddNewBookClicked: LiveData<Event<Boolean>>
        get() = _onFabButtonAddNewBookClicked

    private val _onFabButtonAddMultipleNewBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddMultipleNewBookClicked: LiveData<Event<Boolean>>
        get() = _onFabButtonAddMultipleNewBookClicked

    private val _eventUpdateTokenDatabase = MutableLiveData<Event<Boolean>>()
    val eventUpdateTokenDatabase: LiveData<Event<Boolean>>
        get() = _eventUpdateTokenDatabase

    /**
     * Holds the current access token, first from the stored user or the refresh response, and is
     * read back when tokens are refreshed or written to the database.
     */
    private val _t = MutableLiveData<String>()
    val t: LiveData<String>
        get() = _t

    /**
     * Holds the current refresh token, set alongside t.
     */
    private val _r = MutableLiveData<String>()
    val r: LiveData<String>
        get() = _r

    companion object {
        private const val TAG = "HomeViewModel"
    }


    /**
     * initScope must run before getInitialAuthenticationState, because that path can call launch
     * on this Scope.
     */
    init {
        initScope()
        getInitialAuthenticationState()

    }

    /**
     * Cancels coroutines started through this class's Scope; work started on viewModelScope is
     * cancelled by the framework.
     */
    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun loadingStart() {
        _loading.value = LoadingStatus.LOADING
    }

    /**
     * Despite the name, this only stores the count given by the caller; it sets the LiveData value
     * directly, so it must be called on the main thread.
     */
    fun getLocationsCount(value: Int) {
        _locationsCount.value = value
    }

    fun getCurrentBooks(value: Int) {
        _myCurrentBooks.value = value
    }

    /**
     * The network helpers run on viewModelScope and are not awaited, so all nine requests start
     * together. Only the last two update LiveData in this class.
     */
    fun getData() {

        getCategoriesFromNetwork(viewModelScope)
        getBooksFromNetwork(viewModelScope)
        getLibrariesFromNetwork(viewModelScope)
        getFriendsFromNetwork(viewModelScope)
        getFriendsRequestsFromNetwork(viewModelScope)
        getFriendsRequestsToOthersFromNetwork(viewModelScope)
        getNetworkBorrows(viewModelScope)
        getNumberOfBooksToSearch()
        getBorrowRequests()
    }

    /**
     * Runs synchronously during construction. A row count above zero means a user is logged in.
     * The token refresh runs only when prefs.lastDay differs from currentDay, and lastDay is
     * updated only after a successful refresh, so failed refreshes are retried at the next start.
     */
    private fun getInitialAuthenticationState() {

        userDatabase.count().let {
            if (it > 0) {
                authenticationStateLiveData.eventAuthenticated()
                userDatabaseStateLiveData.eventUserSaved()
                if (currentDay != prefs.lastDay) {
                    checkServerTokensAndRefresh()
                }
            } else authenticationStateLiveData.eventUnauthenticated()
        }
    }

    /**
     * Throws if the stored refresh token is null. It copies both tokens into t and r before
     * getData, so a later refresh uses them.
     */
    fun getSavedUser(){
        val user = userDatabase.getUser()
        _t.value = user.token
        _r.value = user.refreshToken!!
        getData()
    }

    private fun checkServerTokensAndRefresh() {

        // The body takes r's value, or the stored user's refresh token, when this is called,
        // before the coroutine starts. The authorization header reads t's value, or the stored
        // user's token, later, when the coroutine runs.
        val user = userDatabase.getUser()
        // Built outside the coroutine, so the refresh token is the value at call time.
        val body = RefreshTokenBody(
            (r.value ?: user.refreshToken).toString()
        )

        launch {

            // Starts the request before the try block, so only an error from await is caught
            // below.
            val getPropertiesDeferred = TokenApi.retrofitService.refreshToken(
                (t.value ?: user.token).toString(), body
            )
            try {
                val response = getPropertiesDeferred.await()
                // Switches to Main because setting LiveData values and logging out must happen on
                // the main thread.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        _t.value = response.body()?.t.toString()
                        _r.value = response.body()?.r.toString()
                        // Also sets prefs.lastDay to currentDay, which stops another refresh on
                        // the same day.
                        saveTokensOnSharedPreferences(
                            response.body()?.t.toString(),
                            response.body()?.r.toString()
                        )
                        // Signals observers that t and r now hold new tokens;
                        // updateTokensIntoLocalDatabase is the method that copies them into the
                        // user row.
                        _eventUpdateTokenDatabase.value = Event(true)
                    } else {
                        when (response.code()) {
                            400 -> Log.d(TAG, "checkDatabaseValues: 400")
                            // 400 and 401 are only logged, so the session stays authenticated with
                            // the old tokens.
                            401 -> Log.d(
                                TAG, "checkDatabaseValues: 401 " +
                                        "Input tokens (authorization / body) not valid - ${userDatabase.getUser().id}"
                            )
                            404 -> {
                                Log.d(TAG, "checkDatabaseValues: 404 Previous session not found")
                                // A 404 means the server has no matching session, so the whole
                                // logout path runs, including the local database logout.
                                loggingOut()
                            }
                            else -> Log.d(
                                TAG,
                                "checkDatabaseValues: ${response.code()} - ${response.message()}"
                            )
                        }
                    }
                }
            } catch (t: Throwable) {
                Log.d(TAG, "checkDatabaseValues: ErrorCatch= ${t.message}")
            }
        }
    }

    /**
     * Copies the current t and r values into the stored user row and then emits eventUserSaved.
     * Any exception is logged, and the row is left as it was.
     */
    fun updateTokensIntoLocalDatabase(){
        launch {
            try {
                val user = userDatabase.getUser()
                user.token = t.value.toString()
                user.refreshToken = r.value.toString()
                userDatabase.update(user)
                userDatabaseStateLiveData.eventUserSaved()
            }catch (e:Exception){
                Log.d(TAG, "checkDatabaseValues updateTokenToDatabase: ERROR = ${e.message}")
            }
        }
    }

    fun onEventGoToMyBooks() {
        _eventGoToMyBooks.value = Event(true)
    }

    fun onEventGoToSearch() {
        _eventGoToSearch.value = Event(true)
    }

    fun onEventGoToMyLibraries() {
        _eventGoToMyLibraries.value = Event(true)
    }

    fun onEventGoToMyFriends() {
        _eventGoToMyFriends.value = Event(true)
    }

    fun onEventGoToLoans() {
        _eventGoToLoans.value = Event(true)
    }

    fun onEventFabClick() {
        _eventFabClick.value = Event(true)
    }

    fun onFabButtonAddMultipleNewBookClicked() {
        _onFabButtonAddMultipleNewBookClicked.value = Event(true)
    }

    fun onFabButtonAddNewBookClicked() {
        _onFabButtonAddNewBookClicked.value = Event(true)
    }

    /**
     * The user id is read before the type switch because logoutFromDatabase needs it. For an
     * unknown login type the method returns early: no local logout and no server logout happen.
     */
    fun loggingOut() {
        val userId = userDatabase.getUser().id
        when (userDatabase.getLoginType()) {
            LoginViewModel.LoginType.FACEBOOK.toString() -> {
                signOutFacebook()
            }
            LoginViewModel.LoginType.GOOGLE.toString() -> {
                signOutGoogle()
            }
            LoginViewModel.LoginType.EMAIL.toString() -> {
                emailAndPassLogOut()
            }
            else -> return
        }
        // Runs right after the provider sign-out starts. For Google this means it runs before the
        // sign-out listener fires.
        userDatabase.logoutFromDatabase(userId)
        loggingOutFromNetwork()
    }

    /**
     * The request is created outside the coroutine with the tokenApi captured at construction. A
     * failed response is ignored and only thrown errors are logged.
     */
    private fun loggingOutFromNetwork() {
        val logOutRequest =
            UserInformationApi.retrofitService.sessionsLogout(tokenApi)
        launch {
            try {
                val response = logOutRequest.await()
                if (response.isSuccessful) {
                    Log.d(TAG, "loggingOutFromNetwork: Success")
                }
            } catch (t: Throwable) {
                Log.d(TAG, "loggingOut: ErrorCatch ${t.message}")
            }
        }
    }

    private fun signOutFacebook() {
        LoginManager.getInstance().logOut()
        authenticationStateLiveData.eventUnauthenticated()
        userDatabaseStateLiveData.eventUserDeleted()
    }

    /**
     * The unauthenticated and deleted events fire only when the Google sign-out task completes,
     * whether or not it succeeded.
     */
    private fun signOutGoogle() {
        mGoogleSignInClient.signOut().addOnCompleteListener {
            authenticationStateLiveData.eventUnauthenticated()
            userDatabaseStateLiveData.eventUserDeleted()
        }
    }

    private fun emailAndPassLogOut() {
        authenticationStateLiveData.eventUnauthenticated()
        userDatabaseStateLiveData.eventUserDeleted()
    }

    /**
     * Writes both tokens and today's day to prefs. The day is what getInitialAuthenticationState
     * compares on the next start.
     */
    private fun saveTokensOnSharedPreferences(valueToken: String, valueRefresh: String) {
        prefs.token = valueToken
        prefs.refreshToken = valueRefresh
        prefs.lastDay = currentDay
    }

    /**
     * Sets LOADING right away on the caller's thread, then sets DONE on both the success and the
     * error path, so the spinner always stops.
     */
    fun getNumberOfBooksToSearch() {
        _loading.value = LoadingStatus.LOADING
        launch {
            val numberOfBooksDeferred =
                BookApi.retrofitService.getNumberOfBooksToSearch(
                    tokenApi
                )
            try {
                val response = numberOfBooksDeferred.await()
                withContext(Dispatchers.Main) {
                    // The body is cast to Number so any numeric JSON type works. For example, 12.0
                    // becomes 12. A null body or a failed response gives 0.
                    _booksAvailable.value =
                        if (response.isSuccessful) (response.body() as Number?)?.toInt() ?: 0 else 0

                    _loading.value = LoadingStatus.DONE
                }
            } catch (t: Throwable) {
                _loading.value = LoadingStatus.DONE
                Log.d(TAG, "initializeData: ErrorCatch ${t.message}")
            }
        }
    }

    /**
     * Reports the HTTP code through eventGetBookRecommendation, or -1 when the request throws, and
     * sets test to true in both cases. A book is emitted only on success, so for example a 404
     * produces Event(404) and no book.
     */
    fun getBookById(bookId: Int) {
        launch {
            val bookDeferred =
                BookApi.retrofitService.getBookById(
                    tokenApi,
                    bookId
                )
            try {
                val response = bookDeferred.await()
                withContext(Dispatchers.Main) {

                    _eventGetBookRecommendation.value = Event(response.code())
                    _test.value = true
                    // Throws inside the Main block if a successful response has no body. That
                    // exception is caught below and leads to Event(-1).
                    if (response.isSuccessful) _bookRecommended.value = Event(response.body()!!)
                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    _test.value = true
                    _eventGetBookRecommendation.value = Event(-1)
                }
            }
        }
    }

    /**
     * Runs the two requests one after the other, each awaited before the next. If either one
     * throws, the count is not updated and keeps its previous value.
     */
    fun getBorrowRequests() {
        launch {
            try {
                //sum of both requests state
                val resultSend = BorrowsApi.retrofitService.getBorrowRequestsSent(tokenApi).await()
                val resultReceived =
                    BorrowsApi.retrofitService.getBorrowRequestsReceived(tokenApi).await()

                withContext(Dispatchers.Main) {
                    // A missing body counts as 0. For example, 3 sent and 2 received give 5, and 3
                    // sent with a failed received call gives 3.
                    _borrowRequestsCount.value =
                        ((resultSend.body()?.size) ?: 0) + ((resultReceived.body()?.size) ?: 0)
                }
            } catch (t: Throwable) {
                Log.d(TAG, "getBorrowRequests: ErrorCatch ${t.message}")
            }
        }
    }

}
