/*
 * Sends a borrow request for the book with the view model's API token and awaits the reply. A
 * reply of any status goes to SendRequestResultBlock, and a throwable from awaiting goes to
 * SendRequestFailureBlock, which publishes -1. Both run on the main thread because they write view
 * model state.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import es.selsaren.q.applibros.models.BookBorrowRequest
import es.selsaren.q.applibros.network.BorrowsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// CUANDO SE SOLICITA UN PRÉSTAMO
// SE ENVÍA LA PETICIÓN Y SE PUBLICA EL RESULTADO EN EL HILO PRINCIPAL
internal class SendRequestToNetworkBlock(
    private val viewModel: BookDetailViewModel,
    private val book: BookBorrowRequest,
) {

    suspend operator fun invoke() {
        val deferredResponse = BorrowsApi.retrofitService.putBorrowBook(
            viewModel.tokenApi,
            book
        )

        try {

            val responseService = deferredResponse.await()

            withContext(Dispatchers.Main) {
                SendRequestResultBlock(
                    viewModel,
                    book,
                    responseService
                ).invoke()
            }

        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                SendRequestFailureBlock(
                    viewModel
                ).invoke()
            }
            // The error message is logged only after the failure event has been published.
            Log.d("BookDetailViewModel", "searchFromNetwork: ${throwable.message}")
        }
    }
}
