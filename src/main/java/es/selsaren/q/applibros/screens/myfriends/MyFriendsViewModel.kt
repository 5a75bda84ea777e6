/*
 * ViewModel for a friends screen that exposes three database-backed lists (friends, received
 * requests and sent requests), turns FAB and filter clicks into Event values and maps swipe
 * gestures to friend-API calls. Each swipe handler launches a coroutine, calls a FriendsApi
 * endpoint with the stored token and, on success, either deletes the matching local row or
 * refetches data through a network helper. Every handler then posts the HTTP status code, or -1 if
 * anything threw, to onErrorResultFromNetwork on the main thread. The Scope delegate is set up in
 * init and torn down in onCleared.
 */
package es.selsaren.q.applibros.screens.myfriends

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.database.friends.FriendDatabaseDao
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseDao
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabaseItem
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseDao
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabaseItem
import es.selsaren.q.applibros.network.FriendsApi
import es.selsaren.q.applibros.network.getFriendsFromNetwork
import es.selsaren.q.applibros.network.getFriendsRequestsToOthersFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bare launch calls below come from the Scope delegate, not from viewModelScope;
 * viewModelScope is only handed to the refetch helpers.
 */
class MyFriendsViewModel(
        private val friendsDatabase: FriendDatabaseDao,
        private val friendsRequestDatabase: FriendRequestDatabaseDao,
        private val requestToOthersDatabase: RequestToOthersDatabaseDao) : ViewModel(), Scope by Scope.ImplementJob() {

    companion object {
        private const val TAG = "MyFriendsViewModel"
    }

    /**
     * Read once when the ViewModel is built, so a token changed later in prefs is not used by
     * these calls; a null token is replaced rather than passed to the API.
     */
    internal val tokenApi = prefs.token.orEmpty()

    //********
    //Data
    //********
    val friendsFromDatabase = friendsDatabase.getFriends()
    /**
     * The swipe handler indexes into these lists by adapter position, so the screen's list order
     * must match each DAO query's order.
     */
    val friendsRequestFromDatabase = friendsRequestDatabase.getRequestedFriends()
    val requestToOthersFromDatabase = requestToOthersDatabase.getRequestsToOthers()


    //********
    //Event FAB
    //********
    private val _onFabClicked = MutableLiveData<Event<Boolean>>()
    /**
     * Read-only view; onFABClicked is the only writer and always sets true.
     */
    val onFabClicked: LiveData<Event<Boolean>> get() = _onFabClicked


    //********
    //Event Spinner
    //********
    private val _onFilterClicked = MutableLiveData<Event<String>>()
    val onFilterClicked: LiveData<Event<String>> get() = _onFilterClicked


    //********
    //Event ErrorResults from Network
    //********
    internal val _onErrorResultFromNetwork = MutableLiveData<Event<Int>>()
    val onErrorResultFromNetwork: LiveData<Event<Int>> get() = _onErrorResultFromNetwork


    //********************************************************************************
    // ViewModel live cycle
    //********************************************************************************
    init {
        // Must run before any swipe handler calls launch.
        initScope()
    }

    override fun onCleared() {
        // Cancels the delegate's work before the base class finishes clearing.
        cancelScope()
        super.onCleared()
    }


    //********************************************************************************
    // event Button
    //********************************************************************************

    fun onFABClicked() {
        // Setting value directly requires the main thread, which holds because these are called
        // from UI click listeners.
        _onFabClicked.value = Event(true)
    }

    fun onFilterClicked(value: String) {
        _onFilterClicked.value = Event(value)
    }

    // action: 0 delete friend, 1 delete own request, 2 accept received request, 3 reject received request
    fun onSwipeActionToFriend(action: Int,  position: Int) {
        // Action 0 reads the friends list, 1 reads sent requests, and 2 and 3 read received
        // requests. For example, action 2 with position 0 accepts the first received request. The
        // !! throws if that list has not loaded yet, a stale position throws out of bounds, and an
        // action outside 0..3 does nothing.
        when (action) {
            0 -> onDeleteFriendFromNetwork(friendsFromDatabase.value!![position])
            1 -> onDeleteRequestToOthersFromNetwork(requestToOthersFromDatabase.value!![position])
            2 -> onAcceptPendingFriendshipFromNetwork(friendsRequestFromDatabase.value!![position])
            3 -> onRejectPendingFriendshipFromNetwork(friendsRequestFromDatabase.value!![position])
        }
    }

    //******************************************************************
    //      delete friend
    //******************************************************************
    private fun onDeleteFriendFromNetwork(friend: FriendDatabaseItem) {
        launch {
            try {
                // A null id throws here inside the try, so it ends in the -1 branch instead of
                // crashing.
                val getData = FriendsApi.retrofitService.deleteFriend(tokenApi, friend.id!!)
                val itemData = getData.await()
                if (itemData.isSuccessful) {
                    // The local row is removed only on a 2xx reply, so a failed delete leaves the
                    // friend shown.
                    onDeleteFriendFromLocalDatabase(friend)
                }
                /**
                 * Post the response code
                 */
                withContext(Dispatchers.Main) {
                    // Posted even on success, so observers must tell 200 apart from real errors
                    // themselves.
                    _onErrorResultFromNetwork.value = Event(itemData.code())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // -1 marks the exception path, such as no connection, a failed await or a null
                    // id.
                    _onErrorResultFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "getFriendsFromNetwork: ${e.message}")
            }
        }
    }

    internal fun onDeleteFriendFromLocalDatabase(friend: FriendDatabaseItem) {
        /**
         * Delete data from the database friends
         */
        try {
            // Failures are logged and swallowed, so the caller still posts the server's success
            // code.
            friendsDatabase.delete(friend.id!!.toLong())
        } catch (e: Exception) {
            Log.d(TAG, "insertFriendsRequestToothersToDatabase: ${e.message}")
        }
    }

    //******************************************************************
    //      delete request friends
    //******************************************************************
    private fun onDeleteRequestToOthersFromNetwork(friend: RequestToOthersDatabaseItem) {
        launch {
            try {
                // Uses requestID, not the row id. On success nothing is deleted locally; the
                // sent-requests data is refetched from the network instead.
                val getData = FriendsApi.retrofitService.rejectFriendRequestToothers(tokenApi, friend.requestID!!)
                val itemData = getData.await()
                if (itemData.isSuccessful) {
                    // Runs in viewModelScope, outside the Scope delegate's job.
                    getFriendsRequestsToOthersFromNetwork(viewModelScope)
                }
                /**
                 * Post the response code
                 */
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(itemData.code())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "getFriendsFromNetwork: ${e.message}")
            }
        }
    }


    //******************************************************************
    //      accept received request to friendship
    //******************************************************************
    private fun onAcceptPendingFriendshipFromNetwork(friend: FriendRequestDatabaseItem) {
        launch {
            try {
                // Accepting needs two follow-ups on success: drop the received request locally,
                // then refetch friends so the new friend appears.
                val getData = FriendsApi.retrofitService.acceptFriendRequest(tokenApi, friend.requestID!!)
                val itemData = getData.await()
                if (itemData.isSuccessful) {
                    onDeleteFriendRequestFromLocalDatabase(friend)
                    getFriendsFromNetwork(viewModelScope)
                }
                /**
                 * Post the response code
                 */
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(itemData.code())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "getFriendsFromNetwork: ${e.message}")
            }
        }
    }

    internal fun onDeleteFriendRequestFromLocalDatabase(friend: FriendRequestDatabaseItem) {
        /**
         * Delete data from the database friend requests
         */
        try {
            // Deletes by the local id, while the API calls above use requestID. Errors are only
            // logged.
            friendsRequestDatabase.delete(friend.id!!.toLong())
        } catch (e: Exception) {
            Log.d(TAG, "insertFriendsRequestToothersToDatabase: ${e.message}")
        }
    }


    //******************************************************************
    //      reject friendship
    //******************************************************************
    private fun onRejectPendingFriendshipFromNetwork(friend: FriendRequestDatabaseItem) {
        launch {
            try {
                // Mirrors accept, but a rejection adds no friend, so only the local request row is
                // removed.
                val getData = FriendsApi.retrofitService.rejectFriendRequest(tokenApi, friend.requestID!!)
                val itemData = getData.await()
                if (itemData.isSuccessful) {
                    onDeleteFriendRequestFromLocalDatabase(friend)
                }
                /**
                 * Post the response code
                 */
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(itemData.code())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "getFriendsFromNetwork: ${e.message}")
            }
        }
    }

}
