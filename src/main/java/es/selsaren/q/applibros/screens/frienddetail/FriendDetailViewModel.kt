/*
 * Backs a screen that shows one friend's books and the borrowing history with that friend, and
 * sends borrow requests for those books. getDataFromNetwork fills books and history, marks books
 * whose ids are already in borrows, sorts the list and signals booksChange, which feeds
 * categoriesReady. booksToShow is the list the screen displays, and each step writes to it in
 * turn: applyCityFilter starts from all books, filters by city and search text, then calls
 * applyFilters for categories, which calls changeSortedType. askBorrowFromNetwork uses
 * requestedBook as an index into booksToShow, so the list must not change between picking a book
 * and sending the request.
 */
package es.selsaren.q.applibros.screens.frienddetail

import android.app.Application
import android.os.Build
import android.text.Editable
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.bindings.LoadingStatus
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabase
import es.selsaren.q.applibros.getPrefs
import es.selsaren.q.applibros.models.BookBorrowRequest
import es.selsaren.q.applibros.models.BookHistory
import es.selsaren.q.applibros.models.Filter
import es.selsaren.q.applibros.models.FriendBook
import es.selsaren.q.applibros.network.BorrowsApi
import es.selsaren.q.applibros.network.FriendsApi
import es.selsaren.q.applibros.network.getNetworkBorrows
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.getSomeString
import es.selsaren.q.applibros.utils.notifyObserver
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast
import kotlin.comparisons.thenBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendDetailViewModel(application: Application) : AndroidViewModel(application), Scope by Scope.ImplementJob() {

    companion object {
        private const val TAG = "FriendDetailViewModel"
    }

    /**
     * Read once when the ViewModel is built and sent unchanged with every request; it is an empty
     * string when no token is stored.
     */
    val tokenApi = getPrefs().token ?: ""

    private val borrowRequestDatabaseDao =
            BorrowRequestDatabase.getInstance(application).borrowRequestDatabaseDao
    /**
     * Ids of books already borrowed, read from the local database once at construction. After that
     * it grows only through addBookToListOfBorrowed, and getDataFromNetwork checks it to mark
     * requested books.
     */
    val borrows = borrowRequestDatabaseDao.getBorrowedBooks().map { it.book.id }.toMutableList()

    //DATABASE
    val categoriesFromDatabase =
            CategoryDatabase.getInstance(application).categoryDatabaseDao.getCategoryList()
    /**
     * Turns true only when the books have loaded and the category list was non-empty at
     * construction.
     */
    val categoriesReady = MediatorLiveData<Boolean>()

    var booksFlag = false
    var catFlag = false

    /**
     * Position of the chosen book in booksToShow, not a book id; -1 means no book is chosen.
     */
    private val _requestedBook = MutableLiveData<Int>(-1)
    val requestedBook: LiveData<Int>
        get() = _requestedBook

    internal val _loading = MutableLiveData<LoadingStatus>()
    val loading: LiveData<LoadingStatus>
        get() = _loading

    internal val _books = MutableLiveData<List<FriendBook>>()
    val books: LiveData<List<FriendBook>>
        get() = _books

    internal val _booksToShow = MutableLiveData<List<FriendBook>>()
    val booksToShow: LiveData<List<FriendBook>>
        get() = _booksToShow

    internal val _history = MutableLiveData<List<BookHistory>>()
    val history: LiveData<List<BookHistory>>
        get() = _history

    /**
     * Holds the label string of the chosen sort, which changeSortedType compares against the
     * filter_by_* resources.
     */
    internal val _sorted = MutableLiveData<String>()
    val sorted: LiveData<String>
        get() = _sorted

    private val _city = MutableLiveData<String>()
    val city: LiveData<String>
        get() = _city

    private val _filters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>>
        get() = _filters

    /**
     * One-shot event carrying the clicked filter's id; onFinishFilterClick sets it back to -1 once
     * it has been handled.
     */
    private val _onFilterClicked = MutableLiveData<Long>()
    val onFilterClicked: LiveData<Long>
        get() = _onFilterClicked

    private val _activeFilters = MutableLiveData<MutableList<String>>()
    val activeFilters: LiveData<MutableList<String>>
        get() = _activeFilters

    private val _booksFiltered = MutableLiveData<List<FriendBook>>()
    val booksFiltered: LiveData<List<FriendBook>>
        get() = _booksFiltered

    private val _booksChange = MutableLiveData<Boolean>()
    val booksChange: LiveData<Boolean>
        get() = _booksChange

    private val _onLocationSelect = MutableLiveData<Boolean>()
    val onLocationSelect: LiveData<Boolean>
        get() = _onLocationSelect

    private val _eventBorrowBook = MutableLiveData<Boolean>()
    val eventBorrowBook: LiveData<Boolean>
        get() = _eventBorrowBook

    init {
        // Starts the delegated Scope that launch uses. onCleared cancels it, so network coroutines
        // do not outlive the ViewModel.
        initScope()
        // Must be set before any other call, because onActiveFilters and applyFilters dereference
        // it with !!.
        _activeFilters.value = ArrayList()
        // Category filters need the friend's books and the stored categories: booksChange turns
        // true once the books are loaded, and the categories list is read at construction.
        catFlag = categoriesFromDatabase.isNotEmpty()
        // catFlag is never checked again, so only emissions of booksChange recompute readiness.
        categoriesReady.addSource(booksChange) {
            booksFlag = it
            categoriesReady.value = booksFlag && catFlag
        }
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun onClickLocation() {
        _onLocationSelect.value = true
    }

    fun onFinishLocation(){
        _onLocationSelect.value = false
    }

    fun onChangeBooks(bool: Boolean) {
        _booksChange.value = bool
    }

    fun onCitySelected(value: String) {
        _city.value = value
    }

    /**
     * Builds filter chips from the categories of the books currently shown, matching each category
     * name against the stored categories by name. Names with no stored match are skipped.
     */
    fun addCategoryFilters(){
        booksToShow.value?.forEach {friendBook ->
            friendBook.categories?.forEach{ bookCategory ->
                val getCategory = categoriesFromDatabase.find {
                    it.name == bookCategory
                }
                getCategory?.let {
                    // Throws if the matched stored category has a null id, name or custom flag.
                    val f = Filter(getCategory.id!!.toLong(), getCategory.name!!, getCategory.custom!!)

                    // Duplicates are detected with Filter's equals, so a category shared by
                    // several books is added only when no equal Filter is already present.
                    if (_filters.value.isNullOrEmpty() ||
                        (!_filters.value.isNullOrEmpty() && !_filters.value!!.contains(f))
                    ) _filters.addNewItem(f)
                }
            }
        }
    }

    /**
     * Toggles the filter by name in activeFilters, flips the checked flag of the stored Filter
     * with the same id, then emits the id. Refiltering the list is left to the observer.
     */
    fun onFilterClicked(filter: Filter) {
        onActiveFilters(filter.name)

        _filters.value?.find { it.id == filter.id }?.apply {
            checked = !_filters.value?.find { it.id == filter.id }?.checked!!
        }

        _onFilterClicked.value = filter.id
    }

    private fun onActiveFilters(filter: String) {
        // Toggles membership: with ["Poesía"] active, clicking "Poesía" leaves [] and clicking
        // "Historia" gives ["Poesía", "Historia"].
        if (_activeFilters.value!!.contains(filter)) _activeFilters.value?.remove(filter)
        else _activeFilters.value?.add(filter)

        // The list is changed in place, which on its own does not notify LiveData observers.
        _activeFilters.notifyObserver()
    }

    fun onFinishFilterClick() { _onFilterClicked.value = -1 }

    private var searchText = ""

    fun searchBookTitle(text: Editable) {
        // Matching ignores case. An empty query keeps every book of the chosen city.
        searchText = text.toString().toUpperCase()
        applyCityFilter()
    }

    /**
     * Rebuilds booksToShow from the full books list, so earlier city, search or category narrowing
     * does not accumulate.
     */
    fun applyCityFilter() {

        val books: MutableList<FriendBook> = arrayListOf()

        // With no city chosen, all books are kept.
        if(city.value == null) {
            this.books.value?.let { books.addAll(it) }
        } else {
            when (city.value) {
                getSomeString(getApplication(), R.string.toolbar_menu_show_all_locations) ->
                    this.books.value?.let { books.addAll(it) }
                // The "no city" option keeps only books whose location or city is null.
                getSomeString(getApplication(), R.string.toolbar_menu_show_no_city) ->
                    this.books.value?.let { books.addAll(it.filter { friend -> friend.location?.city == null })}
                else -> this.books.value?.let { books.addAll(it.filter { friend -> friend.location?.city == city.value })}
            }
        }

        // The city filter and the search start from all the friend's books; applyFilters narrows
        // the result by category.
        _booksToShow.value = books.filter { it.title.orEmpty().toUpperCase().contains(searchText) }

        applyFilters()
    }

    /**
     * Narrows whatever booksToShow currently holds. Active filters combine with OR: a book stays
     * if any of its categories equals an active filter name.
     */
    fun applyFilters() {
        val query: MutableList<FriendBook> = arrayListOf()

        // With no active filters, the list passes through unchanged.
        if (activeFilters.value!!.isEmpty()) booksToShow.value?.let { query.addAll(it) }
        else activeFilters.value!!.forEach {filter ->
            booksToShow.value?.let {
                query.addAll(it.filter { friendBook ->
                    friendBook.categories?.contains(filter) == true
                })
            }
        }

        // A book matching several active filters is shown once.
        _booksToShow.value = query.distinct()

        // Re-sorts with the last chosen order, or by city when none has been chosen yet.
        changeSortedType(_sorted.value
                ?: getSomeString(getApplication(), R.string.filter_by_city).toString())
    }

    /**
     * Records the chosen order and sorts booksToShow by it. nullsLast only places null list
     * elements last. Books with a null title or city sort before non-null keys under ascending
     * comparators.
     */
    fun changeSortedType(value: String) {
        _sorted.value = value

        val sortedBooks: List<FriendBook>?

        // Comparator.reversed() needs API 24
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) sortedBooks = when (value) {
            getSomeString(getApplication(), R.string.filter_by_title) -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.title }
                        .thenByDescending { it.location?.city }
                        .thenBy { it.authors.toString() }))
            }
            getSomeString(getApplication(), R.string.filter_by_author) -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.authors.toString() }
                        .thenByDescending { it.location?.city }
                        .thenBy { it.title }))
            }
            getSomeString(getApplication(), R.string.filter_by_city) -> {
                // Cities descending: "Madrid", "Bilbao" and a null city give Madrid, Bilbao, null
                // here, but null, Bilbao, Madrid in the branch for older API levels.
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.location?.city }
                        .reversed()
                        .thenBy { it.title }
                        .thenBy { it.authors.toString() }))
            }
            else -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.location?.city }
                        .thenBy { it.title }
                        .thenBy { it.authors.toString()}))
            }
        }
        else sortedBooks = when (value) {
            // On older API levels every key sorts ascending.
            getSomeString(getApplication(), R.string.filter_by_title) -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.title }
                        .thenBy { it.location?.city }
                        .thenBy { it.authors.toString() }))
            }
            getSomeString(getApplication(), R.string.filter_by_author) -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.authors.toString() }
                        .thenBy { it.location?.city }
                        .thenBy { it.title }))
            }
            getSomeString(getApplication(), R.string.filter_by_city) -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.location?.city }
                        .thenBy { it.title }
                        .thenBy { it.authors.toString() }))
            }
            else -> {
                booksToShow.value?.sortedWith(nullsLast(compareBy<FriendBook> { it.location?.city }
                        .thenBy { it.title }
                        .thenBy { it.authors.toString()}))
            }
        }

        // Becomes null if booksToShow had no value.
        _booksToShow.value = sortedBooks
    }

    //-------------------------------------------------------------//
    // ---------------------- REQUESTED BOOK ----------------------//

    fun onAddRequestedBook(book: Int) {
        _requestedBook.value = book
    }

    /**
     * Clears the selection so a later askBorrowFromNetwork returns without sending anything.
     */
    internal fun resetRequestedBook() {
        _requestedBook.value = -1
    }

    //-------------------------------------------------------------//
    // --------------------------- BORROW -------------------------//

    internal fun addBookToListOfBorrowed(bookID: Int) {
        borrows.add(bookID)
    }

    internal fun onEventBorrow() {
        _eventBorrowBook.value = true
    }

    fun onFinishEventBorrow() {
        _eventBorrowBook.value = false
    }

    /**
     * Called only after the server accepts a borrow.
     */
    internal fun insertBookBorrowedToDatabase() {
        getNetworkBorrows(viewModelScope)
    }

    //-------------------------------------------------------------//
    // --------------------- DESTROY THE VIEW ---------------------//

    fun onDestroyView() {
        // Clears the list, filters and search text; books, city and the sort choice stay, so a new
        // view keeps the sort order.
        _booksToShow.value = emptyList()
        _activeFilters.value = arrayListOf()
        _filters.value = arrayListOf()
        searchText = ""
    }

    //-------------------------------------------------------------//
    // ------------------------- NETWORK --------------------------//

    fun getDataFromNetwork(friendId: Int) {
        // Both the failure path and the success path set DONE.
        _loading.value = LoadingStatus.LOADING
        launch {
            // Both requests are obtained before either is awaited.
            val deferredBooks = FriendsApi.retrofitService.getFriendBooks(tokenApi, friendId)
            val deferredHistory = FriendsApi.retrofitService.getHistoryWithFriend(tokenApi, friendId)

            // Offline or a timeout only ends the loading state, and the screen keeps what it shows.
            val (respBooks, respHistory) = try {
                Pair(deferredBooks.await(), deferredHistory.await())
            } catch (e: Throwable) {
                Log.d(TAG, "getDataFromNetwork: ${e.message}")
                _loading.value = LoadingStatus.DONE
                return@launch
            }

            val historyList = respHistory.body()

            val friendBooks = respBooks.body()?.map {
                // bookAlreadyRequested changes the book itself, and the same object stays in the
                // list.
                if (it.id in borrows) it.bookAlreadyRequested()
                it
            }

            withContext(Dispatchers.Main) {
                _loading.value = LoadingStatus.DONE
                // A response with no body yields an empty list rather than null.
                _books.value = friendBooks ?: emptyList()
                _booksToShow.value = books.value
                _books.notifyObserver()
                _booksToShow.notifyObserver()

                // History is ordered by end, then start.
                _history.value = historyList?.sortedWith(compareBy(BookHistory::end, BookHistory::start))
                _history.notifyObserver()

                // Shows all books sorted without reapplying the city, search or category filters.
                changeSortedType(
                        _sorted.value
                                ?: getSomeString(getApplication(), R.string.filter_by_city).toString()
                )
                // Feeds categoriesReady through the source added in init.
                onChangeBooks(true)
            }
        }
    }

    fun askBorrowFromNetwork(days: Int = 30) {
        // Throws if requestedBook has no value, although it starts at -1.
        if (requestedBook.value!! < 0) return

        // Reads the book by position, so the index must refer to the current booksToShow.
        val book = booksToShow.value!![requestedBook.value!!]
        // days defaults to 30 when the caller passes nothing.
        val borrowBook = BookBorrowRequest(book.id!!, days)

        launch {
            val deferred = BorrowsApi.retrofitService.putBorrowBook(tokenApi, borrowBook)

            try {
                val response = deferred.await()

                // A rejected request ends silently: no event, the selection is kept and borrows is
                // unchanged.
                if (!response.isSuccessful)
                    return@launch

                withContext(Dispatchers.Main) {
                    onEventBorrow()
                    resetRequestedBook()
                    // Adds the id so a later getDataFromNetwork marks this book as already
                    // requested.
                    addBookToListOfBorrowed(borrowBook.bookID)
                }
            } catch (e: Throwable) {
                Log.d(TAG, "searchFromNetwork: ${e.message}")
                return@launch
            }

            try {
                // Reached only after a successful response, because every failure path above
                // returns first.
                insertBookBorrowedToDatabase()
            } catch (e: Throwable) {
                Log.d(TAG, "searchFromNetwork: ${e.message}")
            }
        }
    }
}
