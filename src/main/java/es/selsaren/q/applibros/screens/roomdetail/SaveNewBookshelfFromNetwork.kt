/*
 * Posts a new bookshelf to the room and library named by the view model and publishes the HTTP
 * status code to the view model's add-bookshelf result as an Event. A successful response also
 * starts a libraries reload in viewModelScope. Errors thrown while awaiting publish -1 and are
 * logged.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveNewBookshelfFromNetwork(private val viewModel: RoomDetailViewModel, private val newBookshelfToSave: Bookshelf) {
    private val TAG: String = "RoomDetailViewModel"

    suspend operator fun invoke(){
        // The call is made outside the try, so only failures raised by await reach the catch
        // below.
        val getPropertiesDeferred = BookApi.retrofitService.postBookshelf(
            viewModel.tokenApi,
            viewModel.libraryId,
            viewModel.roomId,
            newBookshelfToSave
        )
        try {
            val response = getPropertiesDeferred.await()
            if (response.isSuccessful){
                getLibrariesFromNetwork(viewModel.viewModelScope)
            }
            withContext(Dispatchers.Main){
                // Unsuccessful codes such as 400 pass through unchanged; the reload above runs
                // only for a successful response.
                viewModel._onResultAddBookshelfToNetwork.value = Event(response.code())
            }
        }catch (t: Throwable){
            withContext(Dispatchers.Main){
                // -1 marks a thrown error, not an HTTP status.
                viewModel._onResultAddBookshelfToNetwork.value = Event(-1)
            }
            Log.d(TAG,"startSavingToNetwork: ${t.message}")
        }
    }
}
