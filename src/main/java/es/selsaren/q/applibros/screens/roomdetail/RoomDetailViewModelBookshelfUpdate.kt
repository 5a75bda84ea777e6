/*
 * Sends a bookshelf's edited name, position, thumbnail and x/y coordinates to the server off the
 * main thread. It then publishes the HTTP status code, or -1 if the call throws, as an Event in
 * _onResultSaveNewPosition. A successful response also starts a reload of the libraries through
 * getLibrariesFromNetwork.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.util.Log

import androidx.lifecycle.viewModelScope

import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Envia al servidor la nueva posicion de la estanteria y publica el codigo de respuesta (-1 si falla)
 * */
fun RoomDetailViewModel.startUpdatingBookshelfPosition(bookshelf: BookshelfDatabaseItem){
    viewModelScope.launch(Dispatchers.IO) {
        // The bookshelf id travels only as a request argument; the first field of the body
        // Bookshelf is left null.
        val deferredUpdate = BookApi.retrofitService.putBookshelf(
            tokenApi, libraryId,  roomId, bookshelf.id!!,
            Bookshelf(
                null, bookshelf.name, bookshelf.position, bookshelf.thumbnail, bookshelf.x, bookshelf.y
            )
        )
        try {
            // await suspends until the call finishes. A network failure throws and is handled by
            // the catch below, while a non-2xx response does not throw.
            val responseUpdate = deferredUpdate.await()
            if(responseUpdate.isSuccessful){
                // The libraries are reloaded only on a 2xx response; a 404, for example, skips the
                // reload but still publishes 404.
                getLibrariesFromNetwork(viewModelScope)
            }
            // The result is assigned on the main dispatcher instead of the IO thread.
            withContext(Dispatchers.Main) {
                _onResultSaveNewPosition.value = Event(responseUpdate.code())
            }
        }catch (t: Throwable){
            withContext(Dispatchers.Main) {
                _onResultSaveNewPosition.value = Event(-1)
            }
            Log.d("RoomDetailViewModel", "startUpdatingBookshelfPosition: ${t.message}")
        }
    }
}
