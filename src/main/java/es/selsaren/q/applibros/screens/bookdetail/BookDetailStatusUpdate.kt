/*
 * Sends the view model's book with putBook and posts the outcome to _onResultNewBookStatus on the
 * main thread: the HTTP code for any response, or -1 when awaiting throws.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookDetailViewModel.updateBookStatus() {
    val putBookDeferred = BookApi.retrofitService.putBook(
        tokenApi,
        book
    )
    try {
        val listResult = putBookDeferred.await()
        withContext(Dispatchers.Main) {
            _onResultNewBookStatus.value = Event(listResult.code())
        }
        // The status event is posted for every response, but the book list is refetched only on a
        // 2xx response.
        if (listResult.isSuccessful) {
            getBooksFromNetwork(viewModelScope)
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            _onResultNewBookStatus.value = Event(-1)
        }
        Log.d("BookDetailViewModel", "updateStatusBook: ${e.message}")
    }
}
