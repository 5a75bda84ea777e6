/*
 * Awaits the request that cancels a delivery on the IO dispatcher, calls getNetworkBorrows after a
 * successful response, then publishes the status code as an Event on the main dispatcher.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

fun MyLoansViewModel.onCancelDeliverBookRequestedFromNetwork(deliverCancel: Deferred<Response<*>>) = viewModelScope.launch(Dispatchers.IO) {
    val result = deliverCancel.await()
    // isSuccessful holds for codes 200 to 299, so a 409, for example, skips getNetworkBorrows but
    // is still posted below.
    if (result.isSuccessful) getNetworkBorrows()
    withContext(Dispatchers.Main) { _onResultSwipeCancelDeliverRequestClicked.value = Event(result.code()) }
}
