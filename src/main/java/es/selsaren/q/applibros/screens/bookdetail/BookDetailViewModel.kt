package es.selsaren.q.applibros.screens.bookdetail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookDetailViewModel : ViewModel() {

    /**
     * Update status books from network in control
     */
    private fun onUpdateBookVisibilityFromNetwork() {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val putBookAsync = BookApi.retrofitService.putBook(tokenApi,book)
            try {
                val result = putBookAsync.await()

                // The book list is refetched only after a successful response, but the result is
                // reported below either way.
                if (result.isSuccessful){
                    getBooksFromNetwork(scope = viewModelScope)
                }

                withContext(Dispatchers.Main){
                    _onPutStatusBookResult(result)
                }
            }catch (e: Throwable){
                // Any exception from await, the refetch or the result callback ends up here and is
                // reported as a failure.
                withContext(Dispatchers.Main) {
                   _onPutStatusBookFailed()
                }
                Log.d("BookDetailViewModel", "updateStatusBook: ${e.message}")
            }
        }
    }
    
}
