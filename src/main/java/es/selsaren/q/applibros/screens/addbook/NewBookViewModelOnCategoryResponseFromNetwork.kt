/*
 * Passes the HTTP status of a category save to observers as an event.
 */
package es.selsaren.q.applibros.screens.addbook

import es.selsaren.q.applibros.utils.Event

import retrofit2.Response

internal fun NewBookViewModel.onCategoryResponseFromNetwork(response: Response<*>) {
    _onResultSaveCategoryFromNetwork.value = Event(response.code())
}
