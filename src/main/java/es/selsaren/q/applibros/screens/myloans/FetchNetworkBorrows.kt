/*
 * Gathers four borrow responses with the model's token and delivers them in one call, so the model
 * gets a complete set at once rather than list by list.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.network.BorrowsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the external, internal, sent and received borrow lists from the network,
 * one after another, and hands the responses to applyNetworkBorrows on the main thread.
 */
suspend fun fetchNetworkBorrows(model: MyLoansViewModel) {
    // Each Deferred is awaited before the next request is made, so the calls run in sequence; if
    // an await throws, the later requests and applyNetworkBorrows are skipped.
    val getBorrowsExternalDeferred = BorrowsApi.retrofitService.getBorrowBooksExternal(model.tokenApi)
    val borrowsExternalResponse = getBorrowsExternalDeferred.await()
    val getBorrowsInternalDeferred = BorrowsApi.retrofitService.getBorrowBooksInternal(model.tokenApi)
    val borrowsInternalResponse = getBorrowsInternalDeferred.await()
    val getBorrowsSentRequestsDeferred = BorrowsApi.retrofitService.getBorrowRequestsSent(model.tokenApi)
    val borrowsSentRequestsResponse = getBorrowsSentRequestsDeferred.await()
    val getBorrowsReceivedRequestsDeferred = BorrowsApi.retrofitService.getBorrowRequestsReceived(model.tokenApi)
    val borrowsReceivedRequestsResponse = getBorrowsReceivedRequestsDeferred.await()

    // Whatever dispatcher the caller used, the model is updated only on Main.
    withContext(Dispatchers.Main) {
        model.applyNetworkBorrows(
            borrowsExternalResponse,
            borrowsInternalResponse,
            borrowsSentRequestsResponse,
            borrowsReceivedRequestsResponse
        )
    }
}
