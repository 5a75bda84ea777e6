package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import es.selsaren.q.applibros.network.BookApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookDetailViewModel.fetchBookById() {
    val deferred =
        BookApi.retrofitService.run { getBookById(tokenApi, book.id!!) }
    // Any failure, whether network or parsing, is only logged; the book is left unchanged and no
    // result is posted.
    try {
        val response = deferred.await()
        withContext(Dispatchers.Main) { response.applyBookResponse(this@fetchBookById) }
    } catch (e: Throwable) {
        Log.d("BookDetailViewModel", "getBookById: ${e.message}")
    }
}
