/*
 * Signals a failed recommend request by posting -1 as its result event.
 */
package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event

internal fun BookDetailViewModel.postRecommendFailure() {
    _onResultRecommendBook.value = Event(-1)
}
