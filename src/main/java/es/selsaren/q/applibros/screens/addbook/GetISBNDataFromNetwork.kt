/*
 * Fetches book data for an ISBN through BookApi and hands the outcome to NewBookViewModel on the
 * main thread. A successful response stores its first book and records FromWhereBook.SCAN. Every
 * awaited response posts its HTTP code as an Event.
 */
package es.selsaren.q.applibros.screens.addbook

import android.util.Log

import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.utils.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getISBNDataFromNetwork(
    myModel: NewBookViewModel,
    isbn: String?
) {
    // A null isbn throws here, outside the try, so no Event is posted.
    val deferred = BookApi.retrofitService.getBookIsbn(myModel.tokenApi, isbn!!)
    try {
        val result = deferred.await()
        if (result.isSuccessful){
            withContext(Dispatchers.Main) {
                myModel.book.value = result.body()?.get(0)
                myModel.assignBookFromWhere(FromWhereBook.SCAN)
            }
        }
        // The code is posted for failed responses too; a thrown exception posts -1.
        withContext(Dispatchers.Main){
            myModel._onResultISBNFromNetwork.value = Event(result.code())
        }

    } catch (t: Throwable) {
        Log.d("NewBookViewModel", "getISBNDataFromNetwork: ${t.message}")
        withContext(Dispatchers.Main) {
            myModel._onResultISBNFromNetwork.value = Event(-1)
        }
    }
}
