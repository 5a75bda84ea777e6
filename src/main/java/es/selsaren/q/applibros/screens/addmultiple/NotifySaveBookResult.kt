/*
 * Publishes a save-book response's HTTP status code to the UI as a one-shot Event.
 */
package es.selsaren.q.applibros.screens.addmultiple

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

fun NewMultipleBookViewModel.notifySaveBookResult(response: Response<*>) {
    _onResultSaveBookFromNetwork.value = Event(response.code())
}
