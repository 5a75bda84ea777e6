/*
 * Backs one library's detail screen: it loads that library's books from the network, narrows them
 * by a title search or by category filters, and then narrows them again by read-status filters.
 * The results and one-shot UI events are exposed as LiveData. Books flow from booksLibrary to
 * booksFiltered (through searchBookTitle or applyFilters) and then to booksToShow (through
 * applyStatusFilter), so the status step always works on whatever the last search or category pass
 * left. The filters list starts with one status entry per libraryStatus item, built in init, and
 * addCategoryFilters appends category entries after them. Network calls report failures through
 * onErrorResultFromNetwork with the HTTP code, or -1 when the call throws.
 */
package es.selsaren.q.applibros.screens.librarydetail

import android.text.Editable
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.database.borrows.BorrowExtDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.Filter
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.libraryStatus
import es.selsaren.q.applibros.utils.notifyObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * libraryId selects the library for getLibrary and is sent with each BookApi call here; the Scope
 * delegate supplies the coroutine scope behind the bare launch calls below.
 */
class LibraryDetailViewModel(
    private val libraryId: Int,
    private val categoryDataSource: CategoryDatabaseDao,
    private val libraryDataSource: LibraryDatabaseDao,
    private val borrowDatabaseDao: BorrowExtDatabaseDao
) : ViewModel(), Scope by Scope.ImplementJob() {
    companion object {

        private const val TAG = "LibraryDetailViewModel"

    }

    /**
     * Read once when the ViewModel is built, so a token stored later is not picked up by this
     * instance; every request below sends this value.
     */
    val tokenApi = prefs.token ?: ""

    /**
     * Ids of the books in the borrow records, read from the DAO once at construction and not
     * refreshed afterwards.
     */
    val borrows = borrowDatabaseDao.getListBooks().map {
        it.book.id
    }.toMutableList()

    val allLibraries: LiveData<List<LibraryDatabaseItem>> = libraryDataSource.getLibraries()
    val categoriesFromDatabase: LiveData<List<CategoryDatabaseItem>> = categoryDataSource.getCategories()
    val library: LiveData<LibraryDatabaseItem> = libraryDataSource.getLibrary(libraryId)

    private val _filters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>>
        get() = _filters

    private val _onClickFilter = MutableLiveData<Long?>()
    val onClickFilter: LiveData<Long?>
        get() = _onClickFilter

    /**
     * Category names currently selected; a book passes applyFilters if it has any of them.
     */
    private val _activeFilters = MutableLiveData<MutableList<String>>()
    val activeFilters: LiveData<MutableList<String>>
        get() = _activeFilters

    /**
     * Selected status ids, which are the libraryStatus indices assigned in initFilters and are
     * compared with Book.readStatus.
     */
    private val _activeStatus = MutableLiveData<MutableList<Int>>()
    val activeStatus: LiveData<MutableList<Int>>
        get() = _activeStatus

    private val _booksLibrary = MutableLiveData<List<Book>>()
    val booksLibrary: LiveData<List<Book>>
        get() = _booksLibrary

    /**
     * Result of the last search or category pass, and the only input of applyStatusFilter.
     */
    private val _booksFiltered = MutableLiveData<List<Book>?>()
    val booksFiltered: LiveData<List<Book>?>
        get() = _booksFiltered

    private val _booksToShow = MutableLiveData<List<Book>>()
    val booksToShow: LiveData<List<Book>>
        get() = _booksToShow

    /**
     * Set only through updateBorrowedCount and updateBooksNotMine; both start at 0.
     */
    private val _booksBorrowed = MutableLiveData(0)
    val booksBorrowed: LiveData<Int>
        get() = _booksBorrowed

    private val _booksNotMine = MutableLiveData(0)
    val booksNotMine: LiveData<Int>
        get() = _booksNotMine

    private val _onMoveAllBooksSuccessful = MutableLiveData<Event<Boolean>>()
    val onMoveAllBooksSuccessful: LiveData<Event<Boolean>>
        get() = _onMoveAllBooksSuccessful

    private val _onDeleteLibrarySuccessful = MutableLiveData<Event<Boolean>>()
    val onDeleteLibrarySuccessful: LiveData<Event<Boolean>>
        get() = _onDeleteLibrarySuccessful

    /**
     * Carries the HTTP status code of a failed response, or -1 when the request threw, including a
     * throw while mapping the body.
     */
    private val _onErrorResultFromNetwork = MutableLiveData<Event<Int>>()
    val onErrorResultFromNetwork: LiveData<Event<Int>>
        get() = _onErrorResultFromNetwork

    private val _onFabButtonClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonClicked: LiveData<Event<Boolean>>
        get() = _onFabButtonClicked


    private val _onFabButtonAddNewBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddNewBookClicked: LiveData<Event<Boolean>>
        get() = _onFabButtonAddNewBookClicked

    private val _onFabButtonAddNewMultipleBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddNewMultipleBookClicked: LiveData<Event<Boolean>>
        get() = _onFabButtonAddNewMultipleBookClicked

    private val _onFabButtonAddNewRoomClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddNewRoomClicked: LiveData<Event<Boolean>>
        get() = _onFabButtonAddNewRoomClicked


    /**
     * initFilters must run here because the filter methods dereference activeStatus, activeFilters
     * and filters with !!.
     */
    init {
        initScope()
        initFilters()
    }

    /**
     * Cancels the delegated scope so the delete and move jobs stop with the ViewModel;
     * viewModelScope jobs are cancelled by the base class.
     */
    override fun onCleared() {
        cancelScope()

        super.onCleared()
    }

    fun updateBorrowedCount(it: Int) {
        _booksBorrowed.value = it
    }

    fun updateBooksNotMine(it: Int) {
        _booksNotMine.value = it
    }

    /**
     * Shows the full list with no search or filter applied; activeFilters, activeStatus and
     * booksFiltered are left untouched.
     */
    fun initBooksToShow() {
        _booksToShow.value = booksLibrary.value
    }

    private fun initFilters() {
        _activeStatus.value = ArrayList()
        _activeFilters.value = ArrayList()

        val tempList = ArrayList<Filter>()

        // Each libraryStatus element is looked up with its own index as key, giving ids 0, 1, 2
        // and so on in list order; a missing entry or a missing "text" throws, while "img" may be
        // null.
        libraryStatus.forEachIndexed { index, map ->
            val id = index.toLong()
            val text = map[index]!!["text"]!!
            val img = map[index]!!["img"]

            val filter = Filter(id, text, false, img, false)

            tempList.add(filter)
        }

        _filters.value = tempList
    }


    /**
     * Does nothing while booksLibrary or categoriesFromDatabase has no value yet. Book categories
     * with no matching database row are skipped, and a Filter equal to one already in the list is
     * not appended again, so a repeat call only adds new categories.
     */
    fun addCategoryFilters() {
        booksLibrary.value?.forEach { book ->
            book.categories?.forEach { itemCategory ->
                val item = categoriesFromDatabase.value?.firstOrNull { it.name == itemCategory }

                item?.let { category ->
                    val filter = Filter(
                        category.id!!.toLong(),
                        category.name!!,
                        category.custom!!
                    )

                    if (!_filters.value!!.contains(filter)) _filters.addNewItem(filter)
                }
            }
        }
    }

    fun onFilterClicked(filter: Filter) {
        // The first libraryStatus.size filters are read-status filters, the rest are category
        // filters, whose ids may overlap the status ids, so id and name are matched together
        val isStatus = _filters.value?.take(libraryStatus.size)?.any { it.id == filter.id && it.name == filter.name } == true
        if (!isStatus) onActiveFilters(filter.name)
        else onActiveStatus(filter.id.toInt())

        // Flips checked on the matching entry in place; filters itself is not reassigned, so its
        // observers are not notified by this step, and onClickFilter is what signals the change.
        _filters.value?.find { it.id == filter.id && it.name == filter.name }
            ?.apply { checked = _filters.value?.find { it.id == filter.id && it.name == filter.name }?.checked!!.not() }
            ?: false
        // Reset to null by onFinishFilterClick.
        _onClickFilter.value = filter.id
    }

    fun onFinishFilterClick() {
        _onClickFilter.value = null
    }

    /**
     * A name already present is removed, otherwise it is added. The list is changed in place,
     * which LiveData does not detect, so notifyObserver is called afterwards.
     */
    private fun onActiveFilters(value: String) {
        if (!_activeFilters.value!!.contains(value)) _activeFilters.value?.add(value)
        else _activeFilters.value?.remove(value)

        _activeFilters.notifyObserver()
    }

    /**
     * Same toggle for status ids, on the same list object that _activeStatus holds.
     */
    private fun onActiveStatus(id: Int) {
        if (!activeStatus.value!!.contains(id)) _activeStatus.value?.add(id)
        else _activeStatus.value?.remove(id)

        _activeStatus.notifyObserver()
    }

    /**
     * Matching is a case-insensitive substring test on the title in the default locale, so "har"
     * matches "Harry". Books with no title never match a non-empty query, and empty text keeps
     * every book. The search starts from booksLibrary, so it replaces any category filtering
     * instead of narrowing it.
     */
    fun searchBookTitle(text: Editable) {
        val mutableListFilter = mutableListOf<Book>()

        if (text.isNotEmpty()) {
            booksLibrary.value?.apply {
                val list = this.filter {
                    it.title?.uppercase(Locale.getDefault())
                        ?.contains(text.toString().uppercase(Locale.getDefault())) == true
                }
                mutableListFilter.addAll(list)
            }
        } else {
            booksLibrary.value?.apply {
                mutableListFilter.addAll(this)
            }
        }

        _booksFiltered.value = mutableListFilter.distinct()

        applyStatusFilter()
    }

    /**
     * Categories combine with OR: each active name adds the books that have it, and distinct drops
     * the repeats. With active [A, B], a book in both categories is added twice and kept once.
     */
    fun applyFilters() {
        val mutableListFilter = mutableListOf<Book>()

        if (activeFilters.value!!.isEmpty()) {
            booksLibrary.value?.apply {
                mutableListFilter.addAll(this)
            }
        } else {
            activeFilters.value!!.forEach { filter ->
                booksLibrary.value?.apply {
                    val list = this.filter {
                        it.categories?.contains(filter) == true
                    }
                    mutableListFilter.addAll(list)
                }
            }
        }

        _booksFiltered.value = mutableListFilter.distinct()

        applyStatusFilter()
    }

    /**
     * Statuses also combine with OR over booksFiltered: with activeStatus [0, 2], books whose
     * readStatus is 0 or 2 are kept. With no status selected, booksFiltered passes through
     * unchanged; a null readStatus throws only when some status is active.
     */
    fun applyStatusFilter() {
        val mutableListFilter = mutableListOf<Book>()

        if (activeStatus.value!!.isNotEmpty()) {
            activeStatus.value!!.forEach { status ->
                booksFiltered.value?.apply {
                    val list = this.filter {
                        it.readStatus!! == status
                    }
                    mutableListFilter.addAll(list)
                }
            }
        } else {
            booksFiltered.value?.apply {
                mutableListFilter.addAll(this)
            }
        }

        _booksToShow.value = mutableListFilter.distinct()
        _booksToShow.notifyObserver()
    }

    fun onFabButtonClicked() {
        _onFabButtonClicked.value = Event(true)
    }

    fun onFabButtonAddNewBookClicked() {
        _onFabButtonAddNewBookClicked.value = Event(true)
    }

    fun onFabButtonAddMultipleNewBookClicked() {
        _onFabButtonAddNewMultipleBookClicked.value = Event(true)
    }

    fun onFabButtonAddNewRoomClicked() {
        _onFabButtonAddNewRoomClicked.value = Event(true)
    }

    fun getLibraryBooksFromNetwork() {
        // viewModelScope runs on the main dispatcher, so booksLibrary is set directly, and the
        // withContext(Main) calls stay on that thread.
        viewModelScope.launch {
            try {
                val list = BookApi.retrofitService.getLibraryBooks(
                    token = tokenApi,
                    libraryID = libraryId
                ).await()
                // Only booksLibrary is replaced; filters, booksFiltered and booksToShow keep their
                // old contents. A null body sets booksLibrary to null.
                if (list.isSuccessful) {
                    _booksLibrary.value =
                        list.body()?.map {
                            // onBookBorrowed is called on books whose isMine is true and whose
                            // status is 1; a null isMine throws here and ends in the catch,
                            // reported as -1.
                            if (it.isMine!!) {
                                if (it.status == 1) it.onBookBorrowed()
                            }
                            it
                        }

                } else {
                    withContext(Dispatchers.Main) {
                        _onErrorResultFromNetwork.value = Event(list.code())
                    }

                }

            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "getBooksFromNetwork: ${t.message}")
            }
        }
    }

    fun onDeleteLibraryFromNetwork() {
        // Runs in the delegated Scope, and LiveData writes are wrapped in withContext(Main)
        // because setValue must run on the main thread.
        launch {
            val request = BookApi.retrofitService.deleteLibrary(
                token = tokenApi,
                id = libraryId
            )
            try {
                val response = request.await()

                // The local row is deleted only after the server confirms, so a failed request
                // leaves the database unchanged.
                if (response.isSuccessful) {
                    onDeleteLibraryFromLocalDatabase()

                } else {
                    withContext(Dispatchers.Main) {
                        _onErrorResultFromNetwork.value = Event(response.code())
                    }

                }

            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(-1)
                }

                Log.d(TAG, "deleteBookFromNetwork: ${t.message}")
            }
        }
    }

    /**
     * Runs in the caller's coroutine; the success event is posted only after the local delete has
     * returned.
     */
    private suspend fun onDeleteLibraryFromLocalDatabase() {
        libraryDataSource.deleteLibrary(libraryId.toLong())

        withContext(Dispatchers.Main) {
            _onDeleteLibrarySuccessful.value = Event(true)
        }
    }

    /**
     * Uses the same scope and error reporting as the delete call.
     */
    fun onMoveAllBooksFromNetwork(book: MoveBookBody) {
        launch {
            val request = BookApi.retrofitService.putMoveBooksFromLibrary(
                token = tokenApi,
                libraryID = libraryId,
                requestBody = book
            )
            try {
                val response = request.await()

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // The success branch hands viewModelScope to getBooksFromNetwork before
                        // posting the event; getLibraryBooksFromNetwork is not called, so
                        // booksLibrary is not reloaded by this method itself.
                        getBooksFromNetwork(viewModelScope)
                        _onMoveAllBooksSuccessful.value = Event(true)

                    } else {
                        _onErrorResultFromNetwork.value = Event(response.code())
                    }
                }

            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    _onErrorResultFromNetwork.value = Event(-1)
                }

                Log.d(TAG, "updateStatusBook: ${t.message}")
            }
        }
    }

}
