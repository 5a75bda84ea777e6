/*
 * Asks the server to delete the current book, then on the main thread posts the HTTP status code,
 * or -1 when the request throws, to _onResultDeleteBook.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookDetailViewModel.deleteBookFromNetwork() {
    BookApi.retrofitService.run { this.deleteBook(tokenApi, book.id!!) }.let { deferred ->
        try {
            val response = deferred.await()
            withContext(Dispatchers.Main) {
                // The local delete runs before the event is posted, so observers react after it.
                if (response.isSuccessful) deleteBookFromDatabase()
                _onResultDeleteBook.value = Event(response.code())
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                _onResultDeleteBook.value = Event(-1)
            }
            Log.d("BookDetailViewModel", "deleteBookFromNetwork: ${e.message}")
        }
    }
}
