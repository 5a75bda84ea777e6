package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.models.RatingBody
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookDetailViewModel.updateBookRating(newRating: Int) {
    // A null book.id throws here, before the try, so it reaches the caller rather than
    // UpdateBookRatingFailureBlock.
    val getBooksDeferred = BookApi.retrofitService.putRatingBook(
        tokenApi,
        book.id!!,
        RatingBody(newRating),
    )
    try {
        val listResult = getBooksDeferred.await()
        if (listResult.isSuccessful) {
            // The books are refetched only on success, but any response, including errors, still
            // reaches UpdateBookRatingResultBlock.
            getBooksFromNetwork(viewModelScope)
        }
        withContext(Dispatchers.Main) {
            UpdateBookRatingResultBlock(this@updateBookRating, listResult)()
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) {
            UpdateBookRatingFailureBlock(this@updateBookRating)()
        }
        Log.d("BookDetailViewModel", "updateStatusBook: ${e.message}")
    }
}
