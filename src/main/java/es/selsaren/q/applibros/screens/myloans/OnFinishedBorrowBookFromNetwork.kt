/*
 * Awaits the finished-borrow request on the IO dispatcher, calls getNetworkBorrows when the
 * response is successful, then publishes the status code as an Event from the main dispatcher.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

fun MyLoansViewModel.onFinishedBorrowBookFromNetwork(finishedBorrow: Deferred<Response<*>>) = viewModelScope.launch(Dispatchers.IO) {
    val result = finishedBorrow.await()
    // getNetworkBorrows is called before switching to Main, so it starts before the status Event
    // is set.
    if (result.isSuccessful) getNetworkBorrows()
    withContext(Dispatchers.Main) { _onResultSwipeFinishedBookClicked.value = Event(result.code()) }
}
