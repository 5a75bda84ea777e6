/*
 * Posts a recommend response's HTTP status code, success or error, as an Event on
 * _onResultRecommendBook.
 */
package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal fun BookDetailViewModel.postRecommendResult(response: Response<*>) {
    _onResultRecommendBook.value = Event(response.code())
}
