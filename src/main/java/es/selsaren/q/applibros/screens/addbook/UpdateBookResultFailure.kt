/*
 * Publishes a failed update response's HTTP status code as a one-shot Event.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

class UpdateBookResultFailure (
        private val viewModel: NewBookViewModel,
        private val response: Response<Book>
){
    operator fun invoke() {
        // Setting value directly needs the main thread.
        viewModel._onResultUpdateBookFromNetwork.value = Event(response.code())
    }
}
