/*
 * Awaits a request, calls getNetworkBorrows only if it succeeded, then posts its status code on
 * the main thread.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun MyLoansViewModel.onReturnDeliverBookFromNetwork(returnedBook: Deferred<Response<*>>) {
    val response = returnedBook.await()
    if(response.isSuccessful) getNetworkBorrows()
    withContext(Dispatchers.Main) {
        // The code is posted for failures too, wrapped in Event.
        _onResultSwipeReturnDeliverBookClicked.value = Event(response.code())
    }
}
