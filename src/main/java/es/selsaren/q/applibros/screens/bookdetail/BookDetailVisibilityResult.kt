package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

// Runs on the main thread; publishes the HTTP code of the visibility update.
internal fun BookDetailViewModel.postVisibilityResult(response: Response<*>) {
    // Any code, including 4xx and 5xx, is posted unchanged, and observers decide success.
    _onResultNewBookVisibility.value = Event(response.code())
}
