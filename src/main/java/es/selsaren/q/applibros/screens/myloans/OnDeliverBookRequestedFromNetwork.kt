/*
 * Awaits the deliver request on the IO dispatcher, calls getNetworkBorrows only on success, then
 * hands the HTTP status code to the view model's event field on the main dispatcher.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

fun MyLoansViewModel.onDeliverBookRequestedFromNetwork(deliverRequest: Deferred<Response<*>>) = viewModelScope.launch(Dispatchers.IO) {
    val result = deliverRequest.await()
    if (result.isSuccessful) getNetworkBorrows()
    // The code is wrapped in an Event and set on Main whether or not the call succeeded.
    withContext(Dispatchers.Main) { _onResultSwipeDeliverRequestClicked.value = Event(result.code()) }
}
