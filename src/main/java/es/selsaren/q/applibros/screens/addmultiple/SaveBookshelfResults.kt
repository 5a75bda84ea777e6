/*
 * Turns the outcome of a request that saves a new bookshelf into view model state and a result
 * event.
 */
package es.selsaren.q.applibros.screens.addmultiple

import androidx.lifecycle.viewModelScope

import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.notifyObserver

import retrofit2.Response

internal suspend fun NewMultipleBookViewModel.saveBookshelfResponse(
    response: Response<*>,
    name: String
) {
    // Only a successful response refreshes the libraries and adds the name to the bookshelf names.
    if (response.isSuccessful) {
        getLibrariesFromNetwork(viewModelScope)
        _bookShelfsNames.addNewItem(name)
        _bookShelfsNames.notifyObserver()
    }
    // The status code is posted whether or not the request succeeded.
    _onSaveNewBookshelfFromNetwork.value = Event(response.code())
}

internal suspend fun NewMultipleBookViewModel.saveBookshelfFailure() {
    // -1 is posted where the other path posts an HTTP status code.
    _onSaveNewBookshelfFromNetwork.value = Event(-1)
}
