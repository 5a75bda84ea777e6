/*
 * Sends a book's move request to BookApi, carrying the view model's selected bookshelf and room.
 * It then posts the HTTP code as an Event on the main thread, or -1 if awaiting throws.
 */
package es.selsaren.q.applibros.screens.addbook

import android.util.Log

import androidx.lifecycle.viewModelScope

import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.utils.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

suspend fun moveBookFromNetwork(
    myModel: NewBookViewModel,
    bookToUpdate: Book
) {
    // A null book id throws here, before the try, so no Event is posted.
    val deferred = BookApi.retrofitService.putMoveBook(
        myModel.tokenApi,
        bookToUpdate.id!!,
        MoveBookBody(
            bookshelfID = myModel.selectedBookshelf.value,
            roomID = myModel.selectedRoom.value
        )
    )
    try {
        val result = deferred.await()
        if (result.isSuccessful) {
            // Only a successful move calls getBooksFromNetwork, with GlobalScope, and this happens
            // before the code is posted.
            getBooksFromNetwork(GlobalScope)
        }
        withContext(Dispatchers.Main) {
            myModel._onResultUpdateBookFromNetwork.value = Event(result.code())
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            myModel._onResultUpdateBookFromNetwork.value = Event(-1)
        }
        Log.d("NewBookViewModel", "updateStatusBook: ${t.message}")
    }
}
