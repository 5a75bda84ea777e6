/*
 * Sends an edited room to the server and reports the outcome to the room detail screen as an Event
 * carrying the HTTP status code. Only a successful response refreshes the library list, and that
 * refresh is tied to the view model's lifetime.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.models.Room
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RoomDetailViewModel.saveRoomToNetwork(newRoomToSave: Room) {
    val saveBookDeferred = BookApi.retrofitService.putRoom(tokenApi, libraryId, roomId, newRoomToSave)
    try {

        val result = saveBookDeferred.await()
        if (result.isSuccessful) {
            getLibrariesFromNetwork(viewModelScope)
        }
        withContext(Dispatchers.Main) {
            _onResultImageSaved.value = Event(result.code())
        }
    } catch (t: Throwable) {
        // -1 marks a request that threw, so the screen can tell it apart from any HTTP status
        // code.
        withContext(Dispatchers.Main) {
            _onResultImageSaved.value = Event(-1)
        }
        Log.d("RoomDetailViewModel", "startSavingToNetwork: ${t.message}")

    }
}
