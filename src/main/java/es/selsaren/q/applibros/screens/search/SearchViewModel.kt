package es.selsaren.q.applibros.screens.search

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.bindings.LoadingStatus
import es.selsaren.q.applibros.database.borrows.BorrowIntDatabaseDao
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabaseDao
import es.selsaren.q.applibros.getPrefs
import es.selsaren.q.applibros.models.BookBorrowRequest
import es.selsaren.q.applibros.models.FriendBook
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.BorrowsApi
import es.selsaren.q.applibros.network.getNetworkBorrows
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Searches friends' books and requests borrows. Results are marked against local borrow and
 * request IDs.
 */
class SearchViewModel(
    private val borrowRequestDatabaseDao: BorrowRequestDatabaseDao,
    private val borrowDatabaseDao: BorrowIntDatabaseDao,
) : ViewModel(), Scope by Scope.ImplementJob() {

    companion object {
        private const val TAG = "SearchViewModel"
    }

    /**
     * The token is read once, at construction. With no stored token, requests carry an empty
     * string.
     */
    val tokenApi = getPrefs().token ?: ""
    private var requestedBook = -1

    /**
     * Both ID lists are read from the database synchronously, once, when the ViewModel is built.
     * Only borrowRequests grows afterwards, on a successful borrow.
     */
    private val borrowRequests: MutableList<Int> =
        borrowRequestDatabaseDao.getBorrowedBooks().mapNotNull { it.book.id }.toMutableList()

    private val borrows: MutableList<Int> =
        borrowDatabaseDao.getListBooks().mapNotNull { it.book.id }.toMutableList()


    //Status for loading data progress bar
    private val _loading = MutableLiveData<LoadingStatus>()
    val loading: LiveData<LoadingStatus>
        get() = _loading

    //List of friends books
    private val _booksSearched = MutableLiveData<List<FriendBook>>()
    val booksSearched: LiveData<List<FriendBook>>
        get() = _booksSearched

    //Event for book being borrowed correctly
    private val _eventBorrowBook = MutableLiveData<Event<Boolean>>()
    val eventBorrowBook: LiveData<Event<Boolean>>
        get() = _eventBorrowBook

    //Event for network request returning error
    private val _eventError = MutableLiveData<Event<Boolean>>()
    val eventError: LiveData<Event<Boolean>>
        get() = _eventError


    /**
     * The scope must exist before any launch below. onCleared cancels it, which stops pending
     * requests.
     */
    init {
        initScope()
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun onAddRequestedBook(value: Int) {
        requestedBook = value
    }

    private fun resetRequestedBook() {
        requestedBook = -1
    }

    private fun addBookToListOfBorrowed(bookID: Int) {
        borrowRequests.add(bookID)
    }

    //function to search books from network, returns the result
    fun searchFromNetwork(title: String, author: String) {
        //Start showing the progress bar
        _loading.value = LoadingStatus.LOADING

        launch {
            //Deferred search request to be awaited
            val bookSearchedDeferred = BookApi.retrofitService.getSearchedBooks(tokenApi, title, author)
            try {
                //Start searching books from server
                val listResult = bookSearchedDeferred.await()
                //Data no longer loading, hide progress bar
                withContext(Dispatchers.Main) {
                    // The progress bar is hidden before the response code is checked, so an
                    // unsuccessful response also ends loading.
                    _loading.value = LoadingStatus.DONE
                }
                //If server returns successful coding, show the books found
                if(listResult.isSuccessful) {
                    // Reading borrowRequests on Main keeps it on the same thread as the addition
                    // made after a successful borrow.
                    withContext(Dispatchers.Main) {
                        //for each result object found, show if book is already borrowed or requested
                        val list = listResult.body()?.map { friendBook ->
                            if (borrowRequests.contains(friendBook.id)) {
                                friendBook.bookAlreadyRequested()
                            }
                            // The two checks are independent, so a book can be marked both
                            // requested and borrowed.
                            if (borrows.contains(friendBook.id)) {
                                friendBook.bookAlreadyBorrowed()
                            }
                            friendBook
                        }
                        // A null body makes this throw, and the catch below reports it through
                        // eventError.
                        _booksSearched.value = list!!
                    }
                } else {
                    //Server didn't return correct error codes, notify user
                    _eventError.value = Event(true)
                }
            } catch (e: Throwable) {
                //exceptions are converted into errors
                _eventError.value = Event(true)
                Log.d(TAG, "searchFromNetwork: ${e.message}")
            }
        }
    }

    //Post message to server for borrowing the selected book
    fun askBorrowFromNetwork(days: Int = 30, bookID: Int) {
        // Minus one means no book is selected. This guard only gates the request; the ID actually
        // posted is the bookID argument, not requestedBook.
        if(requestedBook < 0) return

        //The request object to be posted to server
        val borrowRequestPut = BookBorrowRequest(bookID, days)
        launch {
            //Deferred borrow request to be awaited
            val postedBookDeferred = BorrowsApi.retrofitService.putBorrowBook(tokenApi, borrowRequestPut)
            try {
                //Wait to receive the message from server
                val muscleVideo = postedBookDeferred.await()
                //If server returns successful coding, notify and store the borrow
                if (muscleVideo.isSuccessful) {
                    // State updates run on Main before the database refresh, so the UI sees the
                    // borrow even if the refresh is slow.
                    withContext(Dispatchers.Main) {
                        //Notify that book has been borrowed
                        _eventBorrowBook.value = Event(true)

                        //Reset requested book id
                        resetRequestedBook()

                        //Add book to list of borrows
                        addBookToListOfBorrowed(borrowRequestPut.bookID)
                    }
                    //Add borrowed book to database
                    insertBookBorrowedToDatabase()
                } else {
                    //Server didn't return correct error codes, notify user
                    _eventError.value = Event(true)
                }
            } catch (e: Throwable) {
                //exceptions are converted into errors
                _eventError.value = Event(true)
                Log.d(TAG, "searchFromNetwork: ${e.message}")
            }
        }
    }

    //For adding book to database
    private fun insertBookBorrowedToDatabase() {
        //Refresh borrows from the network
        getNetworkBorrows(GlobalScope)
    }
}
