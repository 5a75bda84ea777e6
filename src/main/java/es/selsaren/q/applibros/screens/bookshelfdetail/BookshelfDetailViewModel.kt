package es.selsaren.q.applibros.screens.bookshelfdetail

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.books.BookDatabaseItem
import es.selsaren.q.applibros.database.books.asDomainModel
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseDao
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.database.borrows.BorrowExtDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.Filter
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getBooksFromNetwork
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.imageUriToBase64
import es.selsaren.q.applibros.utils.libraryStatus
import es.selsaren.q.applibros.utils.notifyObserver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookshelfDetailViewModel(
    internal val bookshelfId: Int,
    internal val libraryId: Int,
    internal val roomId: Int,
    private val bookDataSource: BookDatabaseDao,
    private val libraryDataSource: LibraryDatabaseDao,
    private val roomDataSource: RoomDatabaseDao,
    private val bookshelfDataSource: BookshelfDatabaseDao,
    private val categoryDataSource: CategoryDatabaseDao,
    private val borrowDatabaseDao: BorrowExtDatabaseDao
) : ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * Cancels running network calls so they do not post results after the screen is gone.
     */
    override fun onCleared() {
        // Clear our asynchronous operations, such as onClick, or we will have a memory leak
        cancelScope()
        super.onCleared()
    }

    companion object {
        /**
         * Kept to 23 characters, the log tag length limit on older Android versions.
         */
        private const val TAG = "BookshelfDetailViewMode"
    }

    val tokenApi = prefs.token ?: String()

    // ids of the borrowed books
    val borrows = borrowDatabaseDao.getListBooks().map { it.book.id }.toMutableList()

    // get all libraries from database
    val allLibraries = libraryDataSource.getLibraries()

    // get all categories from database
    val categoriesFromDatabase = categoryDataSource.getCategoryList()

    // get specific bookshelf data from database
    val bookshelf = bookshelfDataSource.getBookshelf(bookshelfId)

    // get room from database
    val room = roomDataSource.getRoom(roomId)

    // get library from database
    val library = libraryDataSource.getLibrary(libraryId)

    // get books from bookshelf from database
    val booksFromBookshelf = bookDataSource.getBookshelfBooks(bookshelfId)

    // Title toolbar
    val titleToolbar = MediatorLiveData<String>()

    // Books
    private val _books = MutableLiveData<List<Book>>()
    val books: LiveData<List<Book>>
        get() = _books

    // Books to show
    // With this list we manipulate what we show on the screen, applying filter or others
    private val _booksToShow = MutableLiveData<List<Book>>()
    val booksToShow: LiveData<List<Book>>
        get() = _booksToShow

    // New bookshelf data to send to the network
    // Img taken
    private val _imgTaken = MutableLiveData<String>()
    val imgTaken: LiveData<String>
        get() = _imgTaken
    // Name
    private val _newName = MutableLiveData<String>()
    val newName: LiveData<String>
        get() = _newName
    private val _enableSave = MutableLiveData<Boolean>()
    val enableSave: LiveData<Boolean>
        get() = _enableSave

    // Stats
    private val _booksBorrowed = MutableLiveData<Int>(0)
    val booksBorrowed: LiveData<Int>
        get() = _booksBorrowed
    private val _booksNotMine = MutableLiveData<Int>(0)
    val booksNotMine: LiveData<Int>
        get() = _booksNotMine
    /**
     * The counts are supplied from outside, not computed here.
     */
    fun updateBorrowedCount(value: Int) {
        _booksBorrowed.value = value
    }
    fun updateBooksNotMine(value: Int) {
        _booksNotMine.value = value
    }

    // Filters
    // onFilterClicked
    private val _onFilterClicked = MutableLiveData<Long?>()
    val onFilterClicked: MutableLiveData<Long?>
        get() = _onFilterClicked
    // filters
    private val _filters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>>
        get() = _filters
    // active filters
    private val _activeFilters = MutableLiveData<MutableList<String>?>()
    val activeFilters: LiveData<MutableList<String>?>
        get() = _activeFilters
    // active status
    private val _activeStatus = MutableLiveData<MutableList<Int>?>()
    val activeStatus: LiveData<MutableList<Int>?>
        get() = _activeStatus
    // books filtered
    private val _booksFiltered = MutableLiveData<List<Book>>()
    val booksFiltered: LiveData<List<Book>>
        get() = _booksFiltered

    // Button save clicked
    private val _onButtonSaveClicked = MutableLiveData<Event<Boolean>>()
    val onButtonSaveClicked: LiveData<Event<Boolean>>
        get() = _onButtonSaveClicked
    // Camera clicked
    private val _onCameraClicked = MutableLiveData<Event<Boolean>>()
    val onCameraClicked: LiveData<Event<Boolean>>
        get() = _onCameraClicked

    // On delete bookshelf from network
    internal val _onResultDeleteBookshelfFromNetwork = MutableLiveData<Event<Int>>()
    val onResultDeleteBookshelfFromNetwork: LiveData<Event<Int>>
        get() = _onResultDeleteBookshelfFromNetwork

    // On update Bookshelf from network
    internal val _onUpdateBookshelfFromNetwork = MutableLiveData<Event<Int>>()
    val onUpdateBookshelfFromNetwork: LiveData<Event<Int>>
        get() = _onUpdateBookshelfFromNetwork

    // On move books from network
    internal val _onMoveBooksFromNetwork = MutableLiveData<Event<Int>>()
    val onMoveBooksFromNetwork: LiveData<Event<Int>>
        get() = _onMoveBooksFromNetwork

    /**
     * initScope must run before any launch in this class.
     */
    init {
        // initialize the coroutine scope
        initScope()
        // start enableSave value with false
        _enableSave.value = false
        // initialize the list of filters
        initFilters()
        // Initialize title toolbar with LiveData
        titleToolbar.addSource(bookshelf) {
            if (titleToolbar.value != null) {
                // Appending here and prepending in the room source below gives "room / bookshelf"
                // whichever LiveData emits first, e.g. room "Salon" and bookshelf "A" give "Salon
                // / A".
                titleToolbar.value = "${titleToolbar.value as String} / ${it?.name}"
            }
            else {
                titleToolbar.value = it?.name
            }
            // Only the first emission is used, so later renames of the bookshelf do not update the
            // title.
            titleToolbar.removeSource(bookshelf)
        }
        titleToolbar.addSource(room) {
            if (titleToolbar.value != null) {
                titleToolbar.value = "${it?.name} / ${titleToolbar.value as String}"
            }
            else {
                titleToolbar.value = it?.name
            }
            // Same one-shot rule as the bookshelf source: later room changes are ignored.
            titleToolbar.removeSource(room)
        }
    }

    // Get books to show from the bookshelf
    fun getBookshelfBooks() {
        // Stays null until booksFromBookshelf has emitted, so this must run from its observer.
        _books.value = booksFromBookshelf.value?.filter { it.bookshelfID == bookshelfId }?.asDomainModel()
        // copy this list to the booksToShow
        _booksToShow.value = books.value
    }

    // INIT FILTERS
    private fun initFilters() {
        // initialize active status and active filters
        _activeStatus.value = mutableListOf()
        _activeFilters.value = mutableListOf()
        // initialize mutable filter list
        val mFilters = mutableListOf<Filter>()
        // status
        libraryStatus.forEachIndexed { i, status ->
            mFilters.add(
                Filter(i.toLong(), status[i]!!["text"]!!, false, status[i]!!["img"], false)
            )
        }
        // At this point the list holds only status filters. Category filters are appended later by
        // addCategoryFilters.
        _filters.value = mFilters
    }
    // Fill the category list with the books data
    fun addCategoryFilters() {
        // Only books in this room contribute categories. A name with no matching category row is
        // skipped, and the contains check keeps each category from being added twice.
        booksFromBookshelf.value?.filter { it.roomID == roomId }?.forEach {
            it.categories?.forEach {
                val category = categoriesFromDatabase.firstOrNull { dbItem -> dbItem.name == it }
                if (category != null) {
                    val item = Filter(category.id!!.toLong(), category.name!!, category.custom!!)
                    if (!_filters.value!!.contains(item)) _filters.addNewItem(item)
                }
            }
        }
    }

    // ON FILTER CLICKED
    fun onFilterClicked(filter: Filter) {
        // the first libraryStatus.size filters are read statuses, the rest are categories, whose
        // ids may overlap the status ids, so id and name are matched together:
        // toggle them in the active filters or the active statuses
        val isStatus = _filters.value?.take(libraryStatus.size)?.any { it.id == filter.id && it.name == filter.name } == true
        if (!isStatus) onActiveFilters(filter.name) else onActiveStatus(filter.id.toInt())

        // change the check filter value
        _filters.value?.firstOrNull { it.id == filter.id && it.name == filter.name }?.let {
            // This toggles the Filter object held in the list, not the instance passed in, so the
            // list state stays the source of truth.
            it.checked = !(_filters.value?.firstOrNull { item -> item.id == filter.id && item.name == filter.name }?.checked)!!
        }

        // notify onFilterClicked observer
        _onFilterClicked.value = filter.id
    }
    private fun onActiveFilters(value: String) {
        // add this category to the data list
        if (!_activeFilters.value!!.contains(value)) {
            _activeFilters.value?.add(value)
        // or remove the category from the data list
        } else _activeFilters.value?.remove(value)

        // notify activeFilters observer
        _activeFilters.notifyObserver()
    }
    private fun onActiveStatus(id: Int) {
        // add this id to the data list
        // of active statuses
        if (!activeStatus.value!!.contains(id)) {
            _activeStatus.value?.add(id)
        // or remove the id from the data list
        } else _activeStatus.value?.remove(id)

        // notify activeStatus observer
        _activeStatus.notifyObserver()
    }

    // Filtering books
    fun applyFilters() {
        // filtering to show the filter results
//      1. filter the first time the categories selected
//      2. filter the second time with the statuses selector

        // first filter in this list
        var listBookFiltered = mutableListOf<Book>()
        // check if activeFilters is empty or not
        if (activeFilters.value!!.isEmpty()) books.value?.let {
            // With no active category, every book in this room passes this step.
            listBookFiltered.addAll(
                it.filter { book ->
                    book.roomID == roomId
                }
            )
        } else {
            // Categories combine as OR: a book matching any active category is kept. A book in two
            // active categories is added twice, and distinct() below removes the duplicate.
            for (filter in activeFilters.value!!) {
                books.value?.let {
                    listBookFiltered.addAll(
                        it.filter { book ->
                            book.roomID == roomId
                        }.filter { book ->
                            book.categories?.contains(filter) == true
                        }
                    )
                }
            }
        }
        // save the first filtered to show in the next check
        _booksFiltered.value = listBookFiltered.distinct()
        // second filter
        applyStatusFilter()
    }
    /**
     * The status step narrows whatever booksFiltered holds, so categories and statuses combine as
     * AND, while statuses among themselves combine as OR.
     */
    fun applyStatusFilter() {
        // check if activeStatus is empty or not
        val listBookFiltered = mutableListOf<Book>()
        if (activeStatus.value!!.isNotEmpty()) {
            for (active in activeStatus.value!!) {
                booksFiltered.value?.let {
                    // Every remaining book must have a non-null readStatus while any status filter
                    // is active.
                    listBookFiltered.addAll(it.filter { book -> book.readStatus!! == active })
                }
            }
        } else booksFiltered.value?.let { listBookFiltered.addAll(it) }
        // now show the updated list in the UI
        _booksToShow.value = listBookFiltered.distinct()
        // notify booksToShow observer
        _booksToShow.notifyObserver()
    }

    // SEARCH
    //      1. if search is empty show every book from roomId
    //      2. else, search for the title in every book
    fun searchBookTitle(text: Editable) {
        // list to show
        val listBookFiltered = mutableListOf<Book>()
        // search if search text is not empty
        if (text.isNotEmpty()) {
            // check every item if include the text
            books.value?.let {
                // A non-empty search checks every book in the list, not only those in roomId, and
                // matches case-insensitively by upper-casing both sides.
                listBookFiltered.addAll(
                    it.filter { book ->
                        book.title?.toUpperCase()!!.contains(
                            text.toString().toUpperCase()
                        )
                    }
                )
            }
        } else books.value?.let {
            listBookFiltered.addAll(
                it.filter { book -> book.roomID == roomId }
            )
        }
        // Show results
        _booksFiltered.value = listBookFiltered.distinct()
        // Apply status filters
        applyStatusFilter()
    }

    fun onFinishFilterClick() {
        // notify onFilterClicked observer
        _onFilterClicked.value = null
    }

    fun onCameraClicked() {
        // notify onCameraClicked observer
        _onCameraClicked.value = Event(true)
    }

    fun onButtonSaveClicked() {
        // notify onButtonSaveClicked observer
        _onButtonSaveClicked.value = Event(true)
    }

    fun onEventEnableSave() { _enableSave.value = true }
    fun onFinishEnableSave() { _enableSave.value = false }
    fun changeName(value: String) { _newName.value = value }
    fun getImageBase64(context: Context, uri: Uri) {
        // Throws if the image cannot be converted.
        _imgTaken.value = imageUriToBase64(context, uri)!!
    }

    fun onUpdateBookshelfFromNetwork() {
        // An empty or unset name keeps the current one, which requires bookshelf to have loaded.
        // Position and coordinates are sent unchanged.
        val newName = if (this.newName.value.isNullOrEmpty()) bookshelf.value!!.name else this.newName.value
        val newPosition = bookshelf.value?.position
        // Without a new photo, the current thumbnail is sent back unchanged.
        val newThumbnail = if (imgTaken.value.isNullOrEmpty()) bookshelf.value?.thumbnail else imgTaken.value
        val newX = bookshelf.value?.x
        val newY = bookshelf.value?.y
        val bookshelfToUpdate = Bookshelf(
            null,
            newName,
            newPosition,
            newThumbnail,
            newX,
            newY
        )
        launch {
            val getPropertiesDeferred = BookApi.retrofitService.putBookshelf(tokenApi, libraryId, roomId, bookshelfId, bookshelfToUpdate)

            try {
                val listResult = getPropertiesDeferred.await()
                // The library list is re-fetched only after a successful update, so the local copy
                // reflects the new name and thumbnail; the refresh outlives this closing screen.
                if (listResult.isSuccessful) {
                    getLibrariesFromNetwork(GlobalScope)
                }
                // LiveData.value may only be set on the main thread, hence the switch.
                withContext(Dispatchers.Main) {
                    _onUpdateBookshelfFromNetwork.value = Event(listResult.code())
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    // -1 marks a failure with no HTTP response, apart from any real status code.
                    _onUpdateBookshelfFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "deleteBookFromNetwork: ${e.message}")
            }
        }
    }

    fun onDeleteBookshelfFromNetwork() {
        // Send a delete petition to network
        launch {
            val getPropertiesDeferred = BookApi.retrofitService.deleteBookshelf(tokenApi, libraryId, roomId, bookshelfId)

            try {
                val listResult = getPropertiesDeferred.await()
                if (listResult.isSuccessful) {
                    // The local row is removed first, then libraries and books are re-fetched to
                    // drop anything that still refers to this bookshelf, outliving this screen.
                    onDeleteBookshelfFromLocalDatabase()
                    getLibrariesFromNetwork(GlobalScope)
                    getBooksFromNetwork(GlobalScope)
                }
                withContext(Dispatchers.Main) {
                    _onResultDeleteBookshelfFromNetwork.value = Event(listResult.code())
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    _onResultDeleteBookshelfFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "deleteBookFromNetwork: ${e.message}")
            }
        }
    }

    internal fun onDeleteBookshelfFromLocalDatabase() {
        bookshelfDataSource.deleteBookshelf(bookshelfId.toLong())
    }

    fun onMoveBooksFromNetwork(book: MoveBookBody) {
        launch {
            val getPropertiesDeferred = BookApi.retrofitService.putMoveBooksFromBookshelf(tokenApi, bookshelfId, book)

            try {
                val listResult = getPropertiesDeferred.await()
                if (listResult.isSuccessful) {
                    // Books are re-fetched so moved books leave this bookshelf's list.
                    getBooksFromNetwork(viewModelScope)
                }
                withContext(Dispatchers.Main) {
                    _onMoveBooksFromNetwork.value = Event(listResult.code())
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    _onMoveBooksFromNetwork.value = Event(-1)
                }
                Log.d(TAG, "updateStatusBook: ${e.message}")
            }
        }
    }
}
