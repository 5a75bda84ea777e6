/*
 * Publishes the HTTP code of a rating update reply as an event, whether or not it succeeded.
 */
package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal class UpdateBookRatingResultBlock(private val viewModel: BookDetailViewModel, private val response: Response<*>) {

    operator fun invoke() {
        viewModel._onResultNewBookRating.value = Event(response.code())
    }

}
