/*
 * Sends an edited book to the server with a PUT call and turns the outcome into view-model
 * results. A successful reply either hands the book to the move path or reloads the book list and
 * runs the success result. An error reply runs the failure result, and a thrown error posts
 * Event(-1). Each result step runs on the main thread.
 */
package es.selsaren.q.applibros.screens.addbook

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

suspend fun NewBookViewModel.updateBookFromNetwork(book: Book) {
    val putRequest = BookApi.retrofitService.putBook(tokenApi, book)
    try {
        // A failed call throws here and is handled by the catch block below, not by the
        // error-reply branch.
        val bookPut = putRequest.await()
        if (bookPut.isSuccessful) {
            // If the room or the bookshelf differs from the selected one, the move path runs and
            // no list refresh is started here.
            if (book.roomID != selectedRoom.value || book.bookshelfID != selectedBookshelf.value) {
                onMoveBookFromNetwork(book)
            } else {
                getBooksFromNetwork(GlobalScope)
                withContext(Dispatchers.Main) {
                    UpdateBookResultSuccess(this@updateBookFromNetwork, bookPut)()
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                UpdateBookResultFailure(this@updateBookFromNetwork, bookPut)()
            }
        }
    } catch (t: Throwable) {
        withContext(Dispatchers.Main) {
            _onResultUpdateBookFromNetwork.value = Event(-1)
        }
        Log.d("NewBookViewModel", "updateStatusBook: " + t.message)
    }


}
