package es.selsaren.q.applibros.screens.addmultiple

import android.util.Log
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.network.BookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewMultipleBookViewModel.saveBookshelfFromNetwork(
    newBookshelfToSave: Bookshelf,
    name: String
) {
    // selectedLibrary and selectedRoom must be set first. Their !! runs before the try, so a
    // missing one throws to the caller and never reaches saveBookshelfFailure.
    val saveDataDeferred =
        BookApi.retrofitService.postBookshelf(
            tokenApi,
            selectedLibrary.value!!,
            selectedRoom.value!!,
            newBookshelfToSave
        )

    try {
        val response = saveDataDeferred.await()
        withContext(Dispatchers.Main) {
            saveBookshelfResponse(response, name)
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            saveBookshelfFailure()
        }
        Log.d("NewBookViewModel", "startSavingToNetwork: " + t.message)
    }
}
