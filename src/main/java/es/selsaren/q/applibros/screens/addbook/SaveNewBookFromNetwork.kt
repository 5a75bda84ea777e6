/*
 * Posts a new book with the view model's token and publishes the outcome as a one-shot Event on
 * the view model's save-result LiveData. The Event is set on the main thread. A successful post
 * also starts a book-list refresh, which is given GlobalScope rather than a view-model scope.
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

/**
 * class for posting a new book to network
 * */
class SaveNewBookFromNetwork(
        private val viewModel: NewBookViewModel,
        private val newBookToSave: Book
) {
    suspend operator fun invoke() {
        val postPropertiesDeferred = BookApi.retrofitService.postBook(viewModel.tokenApi, newBookToSave)
        try {
            val listResult = postPropertiesDeferred.await()
            if (listResult.isSuccessful) {
                //refresh list
                getBooksFromNetwork(GlobalScope)
            }
            withContext(Dispatchers.Main) {
                // Any completed response publishes its status code, for example 201 or 400.
                viewModel._onResultSaveBookFromNetwork.value = Event(listResult.code())
            }
        } catch (t: Throwable) {
            withContext(Dispatchers.Main) {
                // -1 is not a valid HTTP status, so observers can tell a thrown failure from a
                // server reply.
                viewModel._onResultSaveBookFromNetwork.value = Event(-1)
            }
            Log.d("NewBookViewModel", "startSavingToNetwork: ${t.message}")
        }
    }
}
