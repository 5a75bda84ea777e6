/*
 * Asks the server to move books out of the view model's room, using its token, and publishes the
 * HTTP status code to the view model's move-books result as an Event. A successful response also
 * starts a book reload in viewModelScope. Anything thrown while awaiting publishes -1 instead and
 * is logged.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveAllBooksFromNetwork(private val viewModel: RoomDetailViewModel, private val book: MoveBookBody){
    private val TAG: String = "RoomDetailViewModel"

    suspend operator fun invoke(){
        val getPropertiesDeferred = BookApi.retrofitService.putMoveBooksFromRoom(viewModel.tokenApi, viewModel.roomId, book)
        try{
            val response = getPropertiesDeferred.await()
            if(response.isSuccessful){
                getBooksFromNetwork(viewModel.viewModelScope)
            }
            withContext(Dispatchers.Main){
                // Assigned on the main dispatcher; an unsuccessful code such as 404 is published
                // unchanged, so observers must check it.
                viewModel._onResultMoveBooksFromNetwork.value = Event(response.code())
            }
        }catch (t: Throwable){
            withContext(Dispatchers.Main){
                // -1 means no response arrived, which no HTTP status code can be.
                viewModel._onResultMoveBooksFromNetwork.value = Event(-1)
            }
            Log.d(TAG, "updateStatusBook: ${t.message}")
        }
    }
}
