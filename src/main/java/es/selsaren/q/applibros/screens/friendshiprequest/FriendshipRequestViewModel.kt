/*
 * Backs a screen that searches users by name and sends friendship requests, exposing the search
 * results and one-shot status events as LiveData. Each network call runs in a coroutine launched
 * on the Scope delegate, which is set up in init and cancelled in onCleared. Failures reach
 * observers as an Event carrying the HTTP status code, or -1 when the call throws.
 */
package es.selsaren.q.applibros.screens.friendshiprequest

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.models.RequestFriendBody
import es.selsaren.q.applibros.models.User
import es.selsaren.q.applibros.network.FriendsApi
import es.selsaren.q.applibros.network.getFriendsRequestsToOthersFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendshipRequestViewModel : ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * Read once when the ViewModel is built, so a token saved later is not picked up by this
     * instance; a missing token becomes an empty string.
     */
    private val tokenApi = prefs.token ?: ""

    init {
        initScope()
    }

    private val _usersSearched = MutableLiveData<List<User>>()
    val usersSearched: LiveData<List<User>>
        get() = _usersSearched
    private val _onErrorSearch = MutableLiveData<Event<Int>>()
    val onErrorSearch: LiveData<Event<Int>>
        get() = _onErrorSearch

    private val _onResultRequest = MutableLiveData<Event<Int>>()
    val onResultRequest: LiveData<Event<Int>>
        get() = _onResultRequest

    private val _onSendInviteMailClicked = MutableLiveData<Event<Boolean>>()
    val onSendInviteMailClicked: LiveData<Event<Boolean>>
        get() = _onSendInviteMailClicked

    fun onSendInviteMailClicked() {
        _onSendInviteMailClicked.value = Event(true)
    }

    fun getUsersSearchFromNetwork(name: String) {
        launch {
            try {
                val listResult = FriendsApi.retrofitService.getSearchUsers(
                    tokenApi,
                    name
                ).await()

                // A successful response replaces the list with its body; any other response posts
                // its status code, so a 404 arrives as Event(404).
                if (listResult.isSuccessful) _usersSearched.value = listResult.body()
                else withContext(Main) { _onErrorSearch.value = Event(listResult.code()) }
            } catch (e: Exception) {
                // -1 marks a call that threw instead of returning an HTTP status.
                withContext(Main) { _onErrorSearch.value = Event(-1) }
                Log.d(TAG, "getUsersSearchFromNetwork: " + e.message)
            }
        }
    }

    fun onRequestFriendshipFromNetwork(user: User) {
        launch {
            try {
                // A null user.id makes the !! throw inside the try, which is then reported as
                // Event(-1).
                val result = FriendsApi.retrofitService.requestFriend(
                    tokenApi, RequestFriendBody(user.id!!)
                ).await()

                if (result.isSuccessful)
                    // The outgoing-requests refresh starts only on success, but the status code
                    // below is posted either way.
                    getFriendsRequestsToOthersFromNetwork(viewModelScope)

                withContext(Main) { _onResultRequest.value = Event(result.code()) }
            } catch (e: Exception) {
                withContext(Main) { _onResultRequest.value = Event(-1) }
                Log.d(TAG, "getUsersSearchFromNetwork: " + e.message)
            }
        }
    }

    override fun onCleared() {
        // Pairs with initScope in init and runs before super.onCleared.
        cancelScope()
        super.onCleared()
    }

    companion object {
        private const val TAG = "FriendshipRequestViewMo"
    }
}
