package es.selsaren.q.applibros.screens.myloans

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun MyLoansViewModel.onFinishedBorrowBookFromNetwork(finishedBook: Deferred<Response<Void>>) {
    // Borrows reload only on success, before the result is handed on; failed responses are handed
    // on too.
    val code = finishedBook.await().also {
        if (it.isSuccessful)
            getNetworkBorrows()
    }
    //UI update is done on Main.
    withContext(Dispatchers.Main) {
        this@onFinishedBorrowBookFromNetwork.onFinishedBorrowBookResult(code)
    }
}
