/*
 * Awaits a return request, calls getNetworkBorrows only on a successful response, then publishes
 * the response.
 */
package es.selsaren.q.applibros.screens.myloans

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun MyLoansViewModel.onReturnBookFromNetwork(returnBook: Deferred<Response<*>>) {
    val response = returnBook.await()
    if(response.isSuccessful) getNetworkBorrows()
    // Published on the main thread, successful or not.
    withContext(Dispatchers.Main) {
        publishReturnBookResult(response)
    }
}
