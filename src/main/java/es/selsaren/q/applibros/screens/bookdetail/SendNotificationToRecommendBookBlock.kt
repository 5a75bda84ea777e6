/*
 * Sends the notification as a book recommendation with the view model's API token, awaits the
 * reply and passes it to the view model on the main thread, or reports a failure if awaiting
 * throws.
 */
package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.models.Notification
import es.selsaren.q.applibros.network.NotificationsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ENVÍA LA RECOMENDACIÓN DEL LIBRO COMO NOTIFICACIÓN
// Y PUBLICA EL RESULTADO EN EL HILO PRINCIPAL
internal class SendNotificationToRecommendBookBlock(
    private val viewModel: BookDetailViewModel,
    private val notification: Notification,
) {

    suspend operator fun invoke() {
        val deferredResponse = NotificationsApi.retrofitService.sendBookRecommendation(
            viewModel.tokenApi,
            notification
        )

        try {

            val responseService = deferredResponse.await()

            withContext(Dispatchers.Main) {
                viewModel.postRecommendResult(responseService)
            }

        } catch (throwable: Throwable) {
            // Any throwable from awaiting ends here, so the view model hears back whether or not a
            // reply arrived.
            withContext(Dispatchers.Main) {
                viewModel.postRecommendFailure()
            }
        }
    }
}
