/*
 * Publishes a successful update response's HTTP status code as a one-shot Event.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

class UpdateBookResultSuccess(
        private val viewModel: NewBookViewModel,
        private val response: Response<Book>
){
    operator fun invoke() {
        // This is identical to the failure path, so observers can only tell outcomes apart by the
        // code.
        viewModel._onResultUpdateBookFromNetwork.value = Event(response.code())
    }
}
