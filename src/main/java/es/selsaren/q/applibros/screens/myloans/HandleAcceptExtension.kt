package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Handle the result of an extension offer acceptance.
 * If accepted, reloads the borrows; the result code is then posted to the UI in the main thread.
 */
suspend fun handleAcceptExtension(model: MyLoansViewModel, acceptExtension: Deferred<Response<*>>) {
    val result = acceptExtension.await()
    if (result.isSuccessful) {
        model.getNetworkBorrows()
    }

    // Posted whether or not the call succeeded, so non-2xx codes still reach the UI; on success
    // the reload is started first.
    withContext(Dispatchers.Main) {
        model._onResultSwipeAcceptOfferExtensionClicked.value = Event(result.code())
    }
}
