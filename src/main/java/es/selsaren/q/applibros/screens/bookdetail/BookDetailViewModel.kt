/*
 * Backs the book detail screen. It turns the book's language code and room and bookshelf ids into
 * display names and ids by scanning the lists the DAOs expose. It also forwards button taps and
 * network results to the screen as one-shot Event LiveData. `initScope()` must run before anything
 * is launched through the delegated Scope, and `onCleared` cancels that scope. Helper blocks such
 * as `SendRequestToNetworkBlock` receive this view model and post results through the internal
 * mutable fields.
 */
package es.selsaren.q.applibros.screens.bookdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.util.Log

import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseDao
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.database.friends.FriendDatabaseDao
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.BookBorrowRequest
import es.selsaren.q.applibros.models.Notification
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.network.getNetworkBorrows
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.languages

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookDetailViewModel(
    internal val book: Book,
    private val bookDataSource: BookDatabaseDao,
    private val libraryDataSource: LibraryDatabaseDao,
    private val roomDataSource: RoomDatabaseDao,
    private val bookshelfDataSource: BookshelfDatabaseDao,
    private val friendDatabaseDao: FriendDatabaseDao,
    private val borrowRequestDatabaseDao: BorrowRequestDatabaseDao
) : ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * Read once at construction, so a token stored later is not picked up; an empty string is used
     * when prefs holds none.
     */
    val tokenApi = prefs.token ?: ""
    /**
     * These four sources are read through `.value` in the lookups below, and each lookup does
     * nothing while its value is still null.
     */
    val libraries = libraryDataSource.getLibraries()
    val rooms = roomDataSource.getRooms()
    val bookshelves = bookshelfDataSource.getBookshelves()
    val friends = friendDatabaseDao.getFriends()

    /**
     * A snapshot of borrowed book ids taken at construction. It is a mutable list so entries can
     * be added or removed without another query.
     */
    val borrows = borrowRequestDatabaseDao.getBorrowedBooks()
        .map {
            it.book.id
        }.toMutableList()

    /**
     * Each private MutableLiveData is paired with a read-only LiveData getter, so only this class
     * can change the value.
     */
    private val _language = MutableLiveData<String>()
    val language: LiveData<String>
        get() = _language

    private val _roomId = MutableLiveData<Int>()
    val roomId: LiveData<Int>
        get() = _roomId

    private val _roomName = MutableLiveData<String>()
    val roomName: LiveData<String>
        get() = _roomName

    private val _bookshelfId = MutableLiveData<Int>()
    val bookshelfId: LiveData<Int>
        get() = _bookshelfId

    private val _bookshelfName = MutableLiveData<String>()
    val bookshelfName: LiveData<String>
        get() = _bookshelfName

    private val _libraryId = MutableLiveData<Int>()
    val libraryId: LiveData<Int>
        get() = _libraryId

    private val _libraryName = MutableLiveData<String>()
    val libraryName: LiveData<String>
        get() = _libraryName

    /**
     * Internal rather than private so that helper blocks given a reference to this view model can
     * set the value.
     */
    internal val _borrowToFromName = MutableLiveData<String>()
    val borrowToFromName: LiveData<String>
        get() = _borrowToFromName

    /**
     * Int result codes are wrapped in Event, one LiveData per network action: status, rating,
     * visibility, borrow request, delete and recommend.
     */
    internal val _onResultNewBookStatus = MutableLiveData<Event<Int>>()
    val onResultNewBookStatus: LiveData<Event<Int>>
        get() = _onResultNewBookStatus

    internal val _onResultNewBookRating = MutableLiveData<Event<Int>>()
    val onResultNewBookRating: LiveData<Event<Int>>
        get() = _onResultNewBookRating

    internal val _onResultNewBookVisibility = MutableLiveData<Event<Int>>()
    val onResultNewBookVisibility: LiveData<Event<Int>>
        get() = _onResultNewBookVisibility

    internal val _onResultBorrowRequest = MutableLiveData<Event<Int>>()
    val onResultBorrowRequest: LiveData<Event<Int>>
        get() = _onResultBorrowRequest

    internal val _onResultDeleteBook = MutableLiveData<Event<Int>>()
    val onResultDeleteBook: LiveData<Event<Int>>
        get() = _onResultDeleteBook

    internal val _onResultRecommendBook = MutableLiveData<Event<Int>>()
    val onResultRecommendBook: LiveData<Event<Int>>
        get() = _onResultRecommendBook

    private val _onRecommendClicked = MutableLiveData<Event<Boolean>>()
    val onRecommendClicked: LiveData<Event<Boolean>>
        get() = _onRecommendClicked

    private val _onRequestBorrowClicked = MutableLiveData<Event<Boolean>>()
    val onRequestBorrowClicked: LiveData<Event<Boolean>>
        get() = _onRequestBorrowClicked

    private val _onExtendDescriptionClicked = MutableLiveData<Event<Boolean>>()
    val onExtendDescriptionClicked: LiveData<Event<Boolean>>
        get() = _onExtendDescriptionClicked

    companion object {

        private val TAG = "BookDetailViewModel"
    }

    /**
     * `initScope()` comes first because `getBookById()` launches a coroutine in that scope. Only
     * books with status 1 are refetched.
     */
    init {
        initScope()
        initialData()
        if (book.status == 1)
            getBookById()
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    /**
     * Called from init, where `roomId` and `bookshelfId` hold no value yet, so the else branches
     * run. A null id becomes -1; for example, a book with a null roomID gets roomId -1. The if
     * branches re-resolve names only when the book's id differs from the one already held.
     */
    private fun initialData() {
        _language.value = languages[book.language]
        if (roomId.value != null) {
            if (book.roomID != roomId.value) {
                _roomId.value = book.roomID ?: -1
                getRoom()
                getLibrary()
            }
        } else {
            _roomId.value = book.roomID ?: -1
        }

        if (bookshelfId.value != null) {
            if (book.bookshelfID != bookshelfId.value) {
                _bookshelfId.value = book.bookshelfID ?: -1
                getBookshelf()
            }
        } else {
            _bookshelfId.value = book.bookshelfID ?: -1
            // The bookshelf name is resolved now only if the bookshelf list already holds data;
            // otherwise it stays unset.
            if (bookshelves.value != null) {
                getBookshelf()
            }
        }
    }

    /**
     * Scans every room without breaking early, so the last room with a matching id wins. If
     * nothing matches, roomName keeps its old value. A matching room with a null name throws.
     */
    fun getRoom() {
        rooms.value?.let {
            for (room in it) {
                if (room.id == roomId.value) {
                    _roomName.value = room.name!!
                }
            }
        }
    }

    fun getBookshelf() {
        bookshelves.value?.let {
            for (bookshelf in it)
                if (bookshelf.id == bookshelfId.value) {
                    _bookshelfName.value = bookshelf.name!!
                }
        }
    }

    /**
     * Needs `roomId` and `bookshelfId` to be set already, which `initialData` does; otherwise `!!`
     * throws. A known room (id > -1) is matched directly. Otherwise the matching bookshelf is
     * searched through every library's rooms, which also fills in room name and id. Example:
     * roomId -1 and bookshelfId 7, with shelf 7 in room 3 of library 2, gives roomId 3 and
     * libraryId 2.
     */
    fun getLibrary() {
        if (roomId.value!! > -1) {
            libraries.value?.let {
                for (library in it) {
                    library.rooms?.let {
                        for (room in it)
                            if (room.id == roomId.value) {
                                _libraryName.value = library.name!!
                                _libraryId.value = library.id!!
                            }
                    }

                }
            }
        } else if (bookshelfId.value!! > -1) {
            libraries.value?.let {
                for (library in it) {
                    library.rooms?.let {
                        for (room in it) {
                            room.bookshelves?.let {
                                for (bookshelf in it) {
                                    if (bookshelf.id == bookshelfId.value) {
                                        _roomName.value = room.name!!
                                        _roomId.value = room.id!!
                                        _libraryName.value = library.name!!
                                        _libraryId.value = library.id!!
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If nothing ever matched, libraryId becomes -1. A value set by an earlier call is kept as
        // it is.
        if (libraryId.value == null) {
            _libraryId.value = -1
        }
    }

    /**
     * Each tap posts a fresh Event(true), so repeated taps are delivered again.
     */
    fun onRecommendClicked() {
        _onRecommendClicked.value = Event(true)
    }

    fun onRequestBorrowClicked() {
        _onRequestBorrowClicked.value = Event(true)
    }

    fun onExtendDescriptionClicked() {
        _onExtendDescriptionClicked.value = Event(true)
    }

    fun onUpdateBookRatingFromNetwork(newRating: Int) {
        launch { updateBookRating(newRating) }
    }

    /**
     * The shared `book` is changed before launching, so `updateBookStatus` works on the new
     * readStatus.
     */
    fun onUpdateBookStatusFromServer(newStatus: Int) {
        book.readStatus = newStatus
        launch { updateBookStatus() }
    }

    /**
     * Sets visibility on `book` first, because the private overload sends the whole `book` to the
     * server.
     */
    fun onUpdateBookVisibilityFromNetwork(newVisibility: Int) {
        book.visibility = newVisibility
        onUpdateBookVisibilityFromNetwork()
    }

    fun onDeleteBookFromNetwork() {
        launch { deleteBookFromNetwork() }
    }

    /**
     * Runs on the caller's thread. The Int id is widened to Long, and a null id throws.
     */
    internal fun deleteBookFromDatabase() {
        bookDataSource.deleteBook(book.id!!.toLong())
    }

    /**
     * The borrow period defaults to 30 days. The request is built here, so a book without an id
     * throws before anything is launched.
     */
    fun onSendRequestToNetwork(days : Int = 30) {
        val request = BookBorrowRequest(book.id!!, days)
        // Builds a request block bound to this view model and invokes it at once inside the
        // launched coroutine.
        launch { SendRequestToNetworkBlock(this@BookDetailViewModel, request)() }
    }

    internal fun insertBookBorrowedToDatabase() {
        // Runs in GlobalScope, so the borrow refresh is not cancelled when this view model is
        // cleared.
        getNetworkBorrows(GlobalScope)
    }

    fun onSendNotificationToRecommendBook(notification: Notification) {
        launch { SendNotificationToRecommendBookBlock(this@BookDetailViewModel, notification)() }
    }

    fun getBookById() {
        launch { fetchBookById() }
    }

    /**
     * Update status books from network in control
     */
    private fun onUpdateBookVisibilityFromNetwork() {
        // Uses viewModelScope instead of the delegated Scope, so this work ends when the ViewModel
        // is cleared.
        viewModelScope.launch {
            val putBookAsync = BookApi.retrofitService.putBook(tokenApi,book)
            try {
                val result = putBookAsync.await()

                // The book list is reloaded only after a successful response. The result is still
                // posted whether or not the call succeeded.
                if (result.isSuccessful){
                    getBooksFromNetwork(viewModelScope)
                }

                withContext(Dispatchers.Main){
                    postVisibilityResult(result)
                }
            }catch (e: Throwable){
                // Any Throwable from the await, including cancellation, is reported to the screen
                // as a failure and logged.
                withContext(Dispatchers.Main) {
                   postVisibilityFailure()
                }
                Log.d("BookDetailViewModel", "updateStatusBook: ${e.message}")
            }
        }
    }

}
