/*
 * Looks up book data for one ISBN through the Retrofit book service and posts the first returned
 * item, or null on an unsuccessful response, to the ISBN result event. Whatever the outcome, the
 * scanning event is posted after a delay so scanning can resume.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.os.Handler
import android.util.Log

import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.utils.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Network requests section **/
internal suspend fun NewMultipleBookViewModel.getISBNDataFromNetwork(value: String?) {
    val deferred = BookApi.retrofitService.getBookIsbn(tokenApi, value!!)
    try {
        val response = deferred.await()
        if (response.isSuccessful) {
            val bookData = response.body()
            // A null body gives a null item, which is posted like a missing book.
            val bookItem = bookData?.get(0)
            withContext(Dispatchers.Main) {
                _onResultISBNFromNetwork.postValue(Event(bookItem))
            }
        } else {
            withContext(Dispatchers.Main) {
                _onResultISBNFromNetwork.postValue(Event(null))
            }
        }
    } catch (e: Throwable) {
        // Thrown errors are only logged, so no ISBN result event is posted for them.
        Log.d("NewBookViewModel", "getISBNDataFromNetwork: ${e.message}")
    } finally {
        Handler().postDelayed({
            _onScanning.postValue(Event(true))
        }, 1500) // will delay execution for a second and a half
    }
}
