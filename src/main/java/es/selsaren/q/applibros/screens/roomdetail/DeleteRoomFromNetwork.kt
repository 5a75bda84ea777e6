package es.selsaren.q.applibros.screens.roomdetail

import android.util.Log
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

internal suspend fun RoomDetailViewModel.deleteRoomFromNetwork() {
    val deleteBookDeferred = BookApi.retrofitService.deleteRoom(tokenApi, libraryId, roomId)
    try {

        val result = deleteBookDeferred.await()
        // The local copy is removed only after the server accepts the delete, and then the library
        // list is fetched again, outliving this screen, which closes on the result.
        if (result.isSuccessful) {
            onDeleteFromLocalDatabase()
            getLibrariesFromNetwork(GlobalScope)
        }
        withContext(Dispatchers.Main) {
            _onResultDeleteRoomFromNetwork.value = Event(result.code())
        }
    } catch (t: Throwable) {
        // -1 means no response arrived, so it can't be mistaken for an HTTP status code.
        withContext(Dispatchers.Main) {
            _onResultDeleteRoomFromNetwork.value = Event(-1)
        }
        Log.d("RoomDetailViewModel", "deleteBookFromNetwork: ${t.message}")
    }
}
