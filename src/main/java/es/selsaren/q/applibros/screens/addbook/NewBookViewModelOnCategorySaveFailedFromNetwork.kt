/*
 * Reports a failed category save as an event carrying -1 instead of a status.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.utils.Event

internal fun NewBookViewModel.onCategorySaveFailedFromNetwork() {
    _onResultSaveCategoryFromNetwork.value = Event(-1)
}
