/*
 * Handles a finished bookshelf save: on success it reloads the libraries and adds the new name to
 * the list, and in every case it then emits the response's status code.
 */
package es.selsaren.q.applibros.screens.addbook

import androidx.lifecycle.viewModelScope

import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.notifyObserver

import retrofit2.Response

internal fun NewBookViewModel.onBookshelfSavedFromNetwork(response: Response<*>, name: String) {
    if (response.isSuccessful) {
        // Update UI with new item
        getLibrariesFromNetwork(viewModelScope)

        _bookShelfsNames.addNewItem(name)
        _bookShelfsNames.notifyObserver()
    }
    // The code is emitted for success and error alike, so observers branch on its value.
    _onSaveNewBookshelfFromNetwork.value = Event(response.code())
}
