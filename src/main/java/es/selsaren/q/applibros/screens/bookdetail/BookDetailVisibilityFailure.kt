package es.selsaren.q.applibros.screens.bookdetail

import es.selsaren.q.applibros.utils.Event

// Runs on the main thread; -1 marks a failed visibility update.
internal fun BookDetailViewModel.postVisibilityFailure() {
    // -1 is no HTTP status, so it never collides with postVisibilityResult codes.
    _onResultNewBookVisibility.value = Event(-1)
}
