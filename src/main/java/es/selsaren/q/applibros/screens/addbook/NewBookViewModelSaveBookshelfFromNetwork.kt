/*
 * Posts a new bookshelf for the selected library and room, then passes the response, or any
 * failure, to the handlers on the main dispatcher.
 */
package es.selsaren.q.applibros.screens.addbook

import android.util.Log

import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.network.BookApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewBookViewModel.saveBookshelfFromNetwork(
    newBookshelfToSave: Bookshelf,
    name: String
) {
    // Both selections must be set before this call; a null value throws here, outside the try.
    val deferred = BookApi.retrofitService.postBookshelf(
        tokenApi,
        selectedLibrary.value!!,
        selectedRoom.value!!,
        newBookshelfToSave
    )
    try {
        val response = deferred.await()
        withContext(Dispatchers.Main) {
            onBookshelfSavedFromNetwork(response, name)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            onBookshelfSaveFailedFromNetwork()
        }
        Log.d("NewBookViewModel", "startSavingToNetwork: " + e.message)
    }
}
