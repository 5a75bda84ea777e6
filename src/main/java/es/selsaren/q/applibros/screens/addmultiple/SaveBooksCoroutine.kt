package es.selsaren.q.applibros.screens.addmultiple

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
 * Suspended class to save multiple Books in the network
 */
class SaveBooksCoroutine(
    private val viewModel: NewMultipleBookViewModel,
    private val books: List<Book>
) {

    /**
     * Posts the books, then always reports to _onResultSaveBookFromNetwork: the HTTP code for any
     * response, or -1 if anything throws.
     */
    suspend fun run() {
        val savedBooksAwaitableDeferred =
            BookApi.retrofitService.postBooks(viewModel.tokenApi, books)

        try {
            // Awaiting inside the try sends network failures to the -1 branch.
            val savedBooksResponse = savedBooksAwaitableDeferred.await()

            // Check if booksSaved were stored in network
            if (savedBooksResponse.isSuccessful) {
                // Report errors if some books were not valid or could not be saved
                val saveResponse = savedBooksResponse.body()
                if (saveResponse?.noValid != null && saveResponse.saveError != null) {
                    // The error event fires only when both lists are present and at least one
                    // holds entries.
                    if(!(saveResponse.noValid!!.isEmpty() && saveResponse.saveError!!.isEmpty())){
                        viewModel._onErrorsOnSave.postValue(Event(true))
                    }
                }
                // Refresh books bookshelf with new data
                getBooksFromNetwork(GlobalScope)
            }
            // Setting value, not postValue, needs the main thread.
            withContext(Dispatchers.Main) {
                viewModel._onResultSaveBookFromNetwork.value = Event(savedBooksResponse.code())
            }

        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                viewModel._onResultSaveBookFromNetwork.value = Event(-1)
            }
            Log.d("NewBookViewModel", "startSavingToNetwork: ${e.message}")
        }
    }
}
