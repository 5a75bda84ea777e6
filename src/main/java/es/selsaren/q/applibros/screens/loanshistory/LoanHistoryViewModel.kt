/*
 * Loads the loan history of one book from the network and lets the user filter it by borrower
 * name. Construction starts the first fetch using a token read from prefs. Results land in
 * history, failures arrive as one-shot Event codes in onErrorHistoryNetwork, and loading tracks
 * progress. Filtering works on the last loaded history and publishes into listFiltered, while an
 * empty query fetches again instead.
 */
package es.selsaren.q.applibros.screens.loanshistory

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.bindings.LoadingStatus
import es.selsaren.q.applibros.models.BookHistory
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoanHistoryViewModel(private val bookId: Int) : ViewModel(), Scope by Scope.ImplementJob() {
    companion object {
        private const val TAG = "LoanHistoryViewModel"
    }

    /**
     * The token is read once at construction, so later changes to prefs are not seen by this
     * ViewModel.
     */
    private val tokenApi = prefs.token ?: ""

    private val _loading = MutableLiveData<LoadingStatus>()
    val loading: LiveData<LoadingStatus>
        get() = _loading

    private val _history = MutableLiveData<List<BookHistory>>()
    val history: LiveData<List<BookHistory>>
        get() = _history

    private val _onErrorHistoryNetwork = MutableLiveData<Event<Int>>()
    val onErrorHistoryNetwork: LiveData<Event<Int>>
        get() = _onErrorHistoryNetwork

    private val _listFiltered = MutableLiveData<List<BookHistory>>()
    val listFiltered: LiveData<List<BookHistory>>
        get() = _listFiltered

    init {
        // The scope is set up before the first fetch, because that fetch launches its coroutine in
        // this scope.
        initScope()
        getBookHistoryFromNetwork()
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    /**
     * Filters the loaded history by the user's complete name.
     * An empty value reloads the history from the network.
     */
    fun onFilterHistory(value: String) {
        _loading.value = LoadingStatus.LOADING
        if (value.isNotEmpty()) {
            _listFiltered.value = history.value?.filter {
                // The match is a case-insensitive substring test, because both sides are
                // uppercased with the default locale: "ana" becomes "ANA" and matches "Ana López".
                // If no history has loaded yet, listFiltered becomes null.
                it.user.getCompleteName().toUpperCase(Locale.getDefault()).contains(
                    value.toUpperCase(
                        Locale.getDefault()
                    )
                )
            }
            _loading.value = LoadingStatus.DONE
        } else {
            getBookHistoryFromNetwork()
        }
    }

    private fun getBookHistoryFromNetwork() {
        _loading.value = LoadingStatus.LOADING
        launch {
            try {
                val calls =
                    BookApi.retrofitService.getBookHistory(tokenApi, bookId)
                calls.await().also {
                    // LiveData.value may only be set on the main thread, so results are posted
                    // from Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        _loading.value = LoadingStatus.DONE
                        if (it.isSuccessful) {
                            _history.value = it.body()
                        } else {
                            // A non-successful response publishes its HTTP status code, such as
                            // 404. The code is wrapped in an Event so observers can handle each
                            // error once.
                            _onErrorHistoryNetwork.value = Event(it.code())
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _loading.value = LoadingStatus.DONE
                    _onErrorHistoryNetwork.value = Event(-1) //-1 when the request throws
                }
                Log.d(TAG, "getBooksFromNetwork: ${e.message}")
            }
        }
    }
}
