/*
 * Waits for a pending cancel call, calls getNetworkBorrows only on success, then publishes the
 * status code.
 */
package es.selsaren.q.applibros.screens.myloans

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun MyLoansViewModel.requestCancelFromNetwork(cancelRequest: Deferred<Response<*>>) {
    val result = cancelRequest.await()
    if (result.isSuccessful) {
        getNetworkBorrows()
    }
    // Publishing runs on the main dispatcher for success and failure alike, so failed codes reach
    // observers too.
    withContext(Dispatchers.Main) { publishCancelResult(result) }
}
