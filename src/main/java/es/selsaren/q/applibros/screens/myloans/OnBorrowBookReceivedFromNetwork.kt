/*
 * Awaits the book-received request on the IO dispatcher, calls getNetworkBorrows only when the
 * response succeeds, then posts the HTTP status code as an Event on the main thread.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

fun MyLoansViewModel.onBorrowBookReceivedFromNetwork(bookReceived: Deferred<Response<*>>) = viewModelScope.launch(Dispatchers.IO) {
    // If the Deferred failed with an exception, await rethrows it here and no Event is posted.
    val result = bookReceived.await()
    if (result.isSuccessful) getNetworkBorrows()
    withContext(Dispatchers.Main) { _onResultSwipeRequestBookReceivedClicked.value = Event(result.code()) }
}
