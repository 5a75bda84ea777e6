/*
 * Reports a failed bookshelf save as an event carrying -1 instead of an HTTP status code.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.utils.Event

internal fun NewBookViewModel.onBookshelfSaveFailedFromNetwork() {
    _onSaveNewBookshelfFromNetwork.value = Event(-1)
}
