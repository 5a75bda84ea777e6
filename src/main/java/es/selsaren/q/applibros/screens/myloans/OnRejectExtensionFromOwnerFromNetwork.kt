/*
 * Awaits the rejection of an extension request, calls getNetworkBorrows on success, and then
 * publishes the response code.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun MyLoansViewModel.onRejectExtensionFromOwnerFromNetwork(rejectExtension: Deferred<Response<*>>) {
    // If await throws, execution stops here and no result is published on the Main dispatcher.
    val response = rejectExtension.await().also {
        if (it.isSuccessful)
            getNetworkBorrows()
    }
    //UI update is done on Main.
    withContext(Dispatchers.Main) {
        this@onRejectExtensionFromOwnerFromNetwork._onResultSwipeRejectOfferExtensionClicked.value = Event(response.code())
    }
}
