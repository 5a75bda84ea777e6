/*
 * Fetches the current book from the server and, on the main thread, copies the borrow's other-user
 * name into _borrowToFromName; failures are only logged.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.network.BookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun BookDetailViewModel.fetchBookById() {
    // A null book.id throws here, outside the try, so it reaches the caller instead of the log.
    val deferred =
        BookApi.retrofitService.run { getBookById(tokenApi, book.id!!) }
    try {
        val response = deferred.await()
        withContext(Dispatchers.Main) { response.applyBookResponse(this@fetchBookById) }
    } catch (e: Throwable) {
        Log.d("BookDetailViewModel", "getBookById: ${e.message}")
    }
}

// Shows the name of the other user of the borrow, empty when the server sent none
internal fun Response<Book>.applyBookResponse(viewModel: BookDetailViewModel) {
    viewModel._borrowToFromName.value = body()?.borrowOtherUserName ?: ""
}
