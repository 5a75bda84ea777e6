package es.selsaren.q.applibros.screens.addmultiple

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.bindings.ViewState
import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.books.BookDatabaseItem
import es.selsaren.q.applibros.database.books.asDomainModel
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.Category
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Languages
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.addNewItemAt
import es.selsaren.q.applibros.utils.getSomeString
import es.selsaren.q.applibros.utils.imageUriToBase64
import es.selsaren.q.applibros.utils.isNull
import es.selsaren.q.applibros.utils.languages
import es.selsaren.q.applibros.utils.notifyObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewMultipleBookViewModel(private val libraryId: Int,
                               private val bookId: Int,
                               private val roomId: Int,
                               private val bookshelfId: Int,
                               private val userDataSource: UserDatabaseDao,
                               private val categoryDataSource: CategoryDatabaseDao,
                               private val libraryDataSource: LibraryDatabaseDao,
                               private val roomDataSource: RoomDatabaseDao,
                               private val bookshelfDataSource: BookshelfDatabaseDao,
                               private val bookDataSource: BookDatabaseDao,
                               private val application: Application)
    : ViewModel(), Scope by Scope.ImplementJob() {

    var existentBooks: List<Book>? = null

    /**
     * Read once when the ViewModel is built, and empty when no token is stored. A token change
     * later is not seen here.
     */
    val tokenApi = prefs.token.orEmpty()

    val bookFromDataSource = bookDataSource.getBook(bookId)

    var book: MutableLiveData<Book> = MutableLiveData()

    var imageTaken: MutableLiveData<Uri> = MutableLiveData()

    val libraryFromDataSource = libraryDataSource.getLibrary(libraryId)

    val roomFromDataSource = roomDataSource.getRoom(roomId)

    val bookshelfFromDataSource = bookshelfDataSource.getBookshelf(bookshelfId)

    val categoriesFromDatabase = categoryDataSource.getCategories()

    val librariesFromDatabase = libraryDataSource.getLibraries()

    val bookshelvesDB = bookshelfDataSource.getBookshelves()

    val roomsDB = roomDataSource.getRooms()

    private val _eventBuzz = MutableLiveData<BuzzType>()
    val eventBuzz: LiveData<BuzzType> get() = _eventBuzz

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    private val _fromWhereBook = MutableLiveData<FromWhereBook>()
    val fromWhereBook: LiveData<FromWhereBook> get() = _fromWhereBook

    private val _roomName = MutableLiveData<String>()
    val roomName: LiveData<String> get() = _roomName

    private val _bookshelfName = MutableLiveData<String>()
    val bookshelfName: LiveData<String> get() = _bookshelfName

    private val _languagesList = MutableLiveData<List<String>>()
    val languagesList: LiveData<List<String>> get() = _languagesList

    private val _allLanguagesList = MutableLiveData<MutableList<Languages>>()
    val allLanguagesList: LiveData<MutableList<Languages>> get() = _allLanguagesList

    private val _categoriesList = MutableLiveData<MutableList<String>>()
    val categoriesList: LiveData<MutableList<String>> get() = _categoriesList

    private val _librariesNames = MutableLiveData<MutableList<String>>()
    val librariesNames: LiveData<MutableList<String>> get() = _librariesNames

    private val _roomsNames = MutableLiveData<MutableList<String>>()
    val roomsNames: LiveData<MutableList<String>> get() = _roomsNames

    private val _selectedLibrary = MutableLiveData<Int>()
    val selectedLibrary: LiveData<Int> get() = _selectedLibrary

    private val _selectedRoom = MutableLiveData<Int>()
    val selectedRoom: LiveData<Int> get() = _selectedRoom

    private val _selectedBookshelf = MutableLiveData<Int>()
    val selectedBookshelf: LiveData<Int> get() = _selectedBookshelf

    private val _bookShelfsNames = MutableLiveData<MutableList<String>>()
    val bookShelfsNames: LiveData<MutableList<String>> get() = _bookShelfsNames

    private val _libraries = MutableLiveData<MutableList<LibraryDatabaseItem>>()
    val libraries: LiveData<MutableList<LibraryDatabaseItem>> get() = _libraries

    private val _rooms = MutableLiveData<MutableList<RoomDatabaseItem>>()
    val rooms: LiveData<MutableList<RoomDatabaseItem>> get() = _rooms

    private val _onSaveButtonClicked = MutableLiveData<Event<Boolean>>()
    val onSaveButtonClicked: LiveData<Event<Boolean>> get() = _onSaveButtonClicked

    private val _onEventCameraClicked = MutableLiveData<Event<Boolean>>()
    val onEventCameraClicked: LiveData<Event<Boolean>> get() = _onEventCameraClicked

    private val _onEventCameraXClicked = MutableLiveData<Event<Boolean>>()
    val onEventCameraXClicked: LiveData<Event<Boolean>> get() = _onEventCameraXClicked

    private val _onResultSaveCategoryFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveCategoryFromNetwork : LiveData<Event<Int>> get() = _onResultSaveCategoryFromNetwork

    private val _onUpdateUINewCategory = MutableLiveData<Event<String>>()
    val onUpdateUINewCategory: LiveData<Event<String>> get() = _onUpdateUINewCategory

    private val _onSaveNewBookshelfFromNetwork = MutableLiveData<Event<Int>>()
    val onSaveNewBookshelfFromNetwork: LiveData<Event<Int>> get() = _onSaveNewBookshelfFromNetwork

    private val _onResultSaveBookFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveBookFromNetwork: LiveData<Event<Int>> get() = _onResultSaveBookFromNetwork

    private val _onErrorsOnSave = MutableLiveData<Event<Boolean>>()
    val onErrorsOnSave: LiveData<Event<Boolean>> get() = _onErrorsOnSave

    private val _onResultUpdateBookFromNetwork = MutableLiveData<Event<Int>>()
    val onResultUpdateBookFromNetwork: LiveData<Event<Int>> get() = _onResultUpdateBookFromNetwork

    private val _onResultISBNFromNetwork = MutableLiveData<Event<Book>>()
    val onResultISBNFromNetwork: LiveData<Event<Book>> get() = _onResultISBNFromNetwork

    private val _onScanning = MutableLiveData<Event<Boolean>>()
    val onScanning: LiveData<Event<Boolean>> get() = _onScanning

    /**
     * book must exist before any scan or image step writes to its fields.
     */
    init {
        initScope()
        book.value = BookDatabaseItem().asDomainModel()
        enableViews()
        assignBookFromWhere(FromWhereBook.NEW)
        getLanguages()
        getExistentBooks()
        // Seeded after the other init steps and before any database category, so this entry stays
        // first in the list.
        _categoriesList.addNewItem(application.getSomeString(R.string.add_category).toString())
    }

    /**
     * Cancels the coroutines started through Scope before the ViewModel is dropped.
     */
    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun setBookshelfName(value: String) { _bookshelfName.value = value }

    fun setRoomName(value: String) { _roomName.value = value }

    fun assignBookFromWhere(value: FromWhereBook) {
        _fromWhereBook.value = value
    }

    /**
     * Returns false while existentBooks is null, that is before the server list arrives or after
     * that request failed.
     */
    fun existsBook(isbn: String): Boolean {
        return existentBooks?.any { it.isbN13 == isbn } ?: false
    }

    /**
     * Runs once, at construction. On a non-successful response or an exception, existentBooks
     * keeps its previous value.
     */
    private fun getExistentBooks() {
        launch {
            val books = BookApi.retrofitService.getBooks(tokenApi)

            try {
                val listResult = books.await()
                if (listResult.isSuccessful) {
                    existentBooks = listResult.body()
                }
            } catch (t: Throwable) {
                // On failure existentBooks stays as it was
            }
        }
    }

    /**
     * The 18 listed codes get fixed ids 1–18 and isMostUsed true. Any other code gets an id from
     * 19 upward, in the map's iteration order. Matching is exact and case-sensitive. Example: keys
     * "XX", "EN", "ES" get ids 19, 5 and 1, which sort to ES, EN, XX.
     */
    private fun getLanguages() {
        var i = 18
        for (entry in languages) {
            when (entry.key) {
                "ES" -> { _allLanguagesList.addNewItem(Languages(1, entry.key, entry.value, true)) }
                "CA" -> { _allLanguagesList.addNewItem(Languages(2, entry.key, entry.value, true)) }
                "EY" -> { _allLanguagesList.addNewItem(Languages(3, entry.key, entry.value, true)) }
                "GL" -> { _allLanguagesList.addNewItem(Languages(4, entry.key, entry.value, true)) }
                "EN" -> { _allLanguagesList.addNewItem(Languages(5, entry.key, entry.value, true)) }
                "FR" -> { _allLanguagesList.addNewItem(Languages(6, entry.key, entry.value, true)) }
                "DE" -> { _allLanguagesList.addNewItem(Languages(7, entry.key, entry.value, true)) }
                "PT" -> { _allLanguagesList.addNewItem(Languages(8, entry.key, entry.value, true)) }
                "IT" -> { _allLanguagesList.addNewItem(Languages(9, entry.key, entry.value, true)) }
                "AR" -> { _allLanguagesList.addNewItem(Languages(10, entry.key, entry.value, true)) }
                "ZH" -> { _allLanguagesList.addNewItem(Languages(11, entry.key, entry.value, true)) }
                "jA" -> { _allLanguagesList.addNewItem(Languages(12, entry.key, entry.value, true)) }
                "RU" -> { _allLanguagesList.addNewItem(Languages(13, entry.key, entry.value, true)) }
                "NL" -> { _allLanguagesList.addNewItem(Languages(14, entry.key, entry.value, true)) }
                "EL" -> { _allLanguagesList.addNewItem(Languages(15, entry.key, entry.value, true)) }
                "HE" -> { _allLanguagesList.addNewItem(Languages(16, entry.key, entry.value, true)) }
                "LA" -> { _allLanguagesList.addNewItem(Languages(17, entry.key, entry.value, true)) }
                "EO" -> { _allLanguagesList.addNewItem(Languages(18, entry.key, entry.value, true)) }
                else -> { _allLanguagesList.addNewItem(Languages(++i, entry.key, entry.value, false)) }
            }
        }

        _allLanguagesList.value?.sortBy { it.id }

        // Inserted after sorting so the id-0 entry always sits at index 0. It is built with
        // isMostUsed true, so it also shows up in languagesList.
        _allLanguagesList.addNewItemAt(0, Languages(0, "0", "Ver Todos", true))

        _languagesList.value = allLanguagesList.value?.filter { it.isMostUsed }?.map { it.value }
    }

    /**
     * Does nothing until categoriesFromDatabase has a value. Names already present are skipped, so
     * repeated calls add no duplicates. This relies on init having seeded the list before it runs.
     */
    fun initCategories() {
        categoriesFromDatabase.value?.sortedBy { it.name }?.forEach {
            if (!categoriesList.value!!.contains(it.name!!)) {
                _categoriesList.addNewItem(it.name)
            }
        }

        _categoriesList.value?.sorted()
    }

    /**
     * A library is listed only if its name is not listed yet. When a library with an
     * already-listed name arrives, its rooms are merged into the room lists instead of adding the
     * library again.
     */
    fun initLibraries() {
        librariesFromDatabase.value?.forEach { library ->
            if (libraries.value.isNullOrEmpty() || !libraries.value!!.contains(library)) {
                if (librariesNames.value.isNullOrEmpty() || !librariesNames.value!!.contains(library.name)) {
                    _libraries.addNewItem(library)
                    _librariesNames.addNewItem(library.name!!)
                } else {
                    library.rooms?.forEach { room ->
                        if (rooms.value.isNullOrEmpty() || !rooms.value!!.contains(room)) {
                            _rooms.addNewItem(room)
                            _roomsNames.addNewItem(room.name!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the room lists with this library's rooms. After this, roomsNames[i] is the name of
     * rooms[i].
     */
    fun initRooms(library: LibraryDatabaseItem) {
        cleanRooms()

        _selectedLibrary.value = library.id!!

        library.rooms?.forEach { room ->
            _rooms.addNewItem(room)
            _roomsNames.addNewItem(room.name!!)
        }
    }

    private fun cleanRooms() {
        _roomsNames.value?.clear()
        _rooms.value?.clear()
    }

    /**
     * Only names are kept here. selectBookshelf maps a position back through the room's own
     * bookshelves, so both lists must keep the same order.
     */
    fun initBookshelves(room: RoomDatabaseItem) {
        cleanBookshelves()

        _selectedRoom.value = room.id!!

        room.bookshelves?.forEach { bookshelf ->
            _bookShelfsNames.addNewItem(bookshelf.name!!)
        }
    }

    /**
     * Yields null when no room in rooms has the selected id.
     */
    fun selectBookshelf(position: Int) {
        _selectedBookshelf.value = rooms.value?.firstOrNull { it.id == selectedRoom.value }
                ?.bookshelves?.get(position)?.id
    }

    private fun cleanBookshelves() {
        _bookShelfsNames.value?.clear()
    }

    /**
     * Replaces the most-used list with every language name, sorted alphabetically. Names come
     * straight from the map, so the id-0 entry is not part of this list.
     */
    fun getAllLanguages() {
        _languagesList.value = languages.map { it.value }.sorted()
        _languagesList.notifyObserver()
    }

    fun onBuzzScan() { _eventBuzz.value = BuzzType.SCAN }

    fun onBuzzComplete() { _eventBuzz.value = BuzzType.NO_BUZZ }

    fun getImageBase64(context: Context, uri: Uri) {
        book.value?.thumbnail = context.imageUriToBase64(uri)
    }

    fun addBookShelf(value: String) { onSaveBookshelfFromNetwork(value) }

    fun disableViews() { _viewState.value = ViewState.DISABLE }
    fun enableViews() { _viewState.value = ViewState.ENABLE }

    fun onEventSave() { _onSaveButtonClicked.value = Event( true)  }
    fun onEventCameraClicked() { _onEventCameraClicked.value = Event( true) }
    fun onEventCameraXClicked() { _onEventCameraXClicked.value = Event( true) }

    fun onSaveCategoryFromNetwork(value: String) {
        val item = Category(null, true, value)

        launch { saveCategoryFromNetworkCoroutine(item, value) }
    }

    /**
     * The category is stored locally only when the server reports it as new. The UI event fires
     * for any non-null body. The response code is posted whether or not the request succeeded,
     * while an exception posts only the error event.
     */
    private suspend fun saveCategoryFromNetworkCoroutine(item: Category, category: String) {
        val newCategory = BookApi.retrofitService.addCategory(tokenApi, item)

        try {
            val result = newCategory.await()

            if (result.isSuccessful) {
                result.body()?.let {
                    it.isNewFromNetwork()?.let { bool -> if (bool) onSaveCategoryFromLocalDatabase(it.asDatabaseModel()) }
                    _onUpdateUINewCategory.postValue(Event(category))
                }
            }

            _onResultSaveCategoryFromNetwork.postValue(Event(result.code()))
        } catch (t: Throwable) { _onErrorsOnSave.postValue(Event(true)) }
    }

    /**
     * The insert runs on the caller's dispatcher. The list update is moved to Main, and a null
     * name falls back to "Biografía".
     */
    private suspend fun onSaveCategoryFromLocalDatabase(item: CategoryDatabaseItem) {
        categoryDataSource.insert(item)

        withContext(Dispatchers.Main) {
            _categoriesList.addNewItem(item.name.isNull("Biografía"))
        }
    }

    private fun onSaveBookshelfFromNetwork(name: String) {
        val item = Bookshelf(id = null, name = name, books = null,
                capacity = null, horizontal = null, vertical = null)

        launch { saveBookshelfFromNetworkCoroutine(item, name) }
    }

    /**
     * On success the new name is appended and the returned id becomes the selected shelf.
     */
    private suspend fun saveBookshelfFromNetworkCoroutine(item: Bookshelf, name: String) {
        val newBookshelf = BookApi.retrofitService.addBookshelf(tokenApi, item)

        try {
            val result = newBookshelf.await()

            if (result.isSuccessful) {
                result.body()?.let {
                    _bookShelfsNames.addNewItem(name)
                    _selectedBookshelf.value = it.id.isNull()
                }
            }

            _onSaveNewBookshelfFromNetwork.postValue(Event(result.code()))
        } catch (t: Throwable) { _onErrorsOnSave.postValue(Event(true)) }
    }

    fun saveBooks(books: List<Book>) {
        launch { saveBooksCoroutine(books) }
    }

    /**
     * Books whose ISBN-13 is already in existentBooks are skipped, and a null ISBN is checked as
     * "". Each book is sent in its own request with its own try, so one failed book does not stop
     * the rest. Every book goes to the shelf given by the constructor ids, not to
     * selectedBookshelf.
     */
    private suspend fun saveBooksCoroutine(books: List<Book>) {
        try {
            books.forEach { item ->
                if (!existsBook(item.isbN13.isNull(""))) {
                    val setBookshelf = Bookshelf().new(libraryId.toLong(), roomId.toLong(), bookshelfId.toLong())

                    // The first category's id picks the branch. 0 sends the book with no
                    // categories. Any other id is used as a position in categoriesList, so that
                    // list's order has to line up with the ids, with the seeded "add category"
                    // entry at index 0.
                    val category: MutableList<Category>? = when (item.categories?.firstOrNull()?.id.isNull()) {
                        null -> {
                            categoriesList.value?.get(categoriesList.value?.indexOf(item.categories[0].name.isNull("")).isNull())?.let {
                                item.categories[0].name = it
                            }
                            mutableListOf(item.categories[0])
                        }
                        0 -> listOf<Category>().toMutableList()
                        else -> { _categoriesList.value?.get(item.categories[0].id.isNull())?.let { item.categories[0].name = it }
                            mutableListOf(item.categories[0])
                        }
                    }

                    // The book's own thumbnail is replaced by the chosen category's thumbnail, or
                    // by "" when there is none. books, status and owner are cleared, and userId
                    // comes from prefs.
                    val book = item.copy(thumbnail = category?.firstOrNull()?.thumbnail.isNull(""),
                            userId = prefs.id, categories = category, books = null,
                            bookshelf = setBookshelf, status = null, owner = null)

                    val newBook = BookApi.retrofitService.addBook(tokenApi, book)

                    try {
                        val result = newBook.await()

                        if (result.isSuccessful)
                            _onResultSaveBookFromNetwork.postValue(Event(result.code()))
                        else
                            _onErrorsOnSave.postValue(Event(true))
                    } catch (t: Throwable) { _onErrorsOnSave.postValue(Event(true)) }
                }
            }
        } catch (t: Throwable) { _onErrorsOnSave.postValue(Event(true)) }
    }

    /**
     * Scanning is signalled off before the lookup starts. postValue allows this to be called from
     * any thread.
     */
    fun onGetISBNDataFromNetwork(value: String?) {
        _onScanning.postValue(Event(false))

        launch { getIsbnDataFromNetworkCoroutine(value) }
    }

    /**
     * The same Book held in book is filled in place and sent again on every scan, so an earlier
     * result's object changes with the next scan. A non-successful response posts nothing.
     */
    private suspend fun getIsbnDataFromNetworkCoroutine(isbn: String?) {
        val isbnData = BookApi.retrofitService.getIsbnData(isbn = isbn)

        try {
            val result = isbnData.await()

            if (result.isSuccessful) {
                result.body()?.let { item ->
                    book.value?.categoryId = "3"
                    book.value?.thumbnail = item.thumbnail.isNull("")
                    book.value?.isbN13 = item.isbN13.isNull("")
                    book.value?.title = item.title.isNull("")
                    book.value?.publisher = item.publisher.isNull("")
                    book.value?.description = item.description.isNull("")

                    // 1 for a book the server list does not have yet, 0 when its ISBN is already
                    // there. Example: a known ISBN gives remains, booked and available all 0.
                    val remains = if (existsBook(item.isbN13.isNull(""))) 0 else 1

                    book.value?.remains = remains
                    book.value?.booked = remains
                    book.value?.available = remains

                    _onResultISBNFromNetwork.postValue(Event(book.value.isNull()))
                }
            }
        } catch (t: Throwable) { _onErrorsOnSave.postValue(Event(true)) }
    }

    enum class BuzzType(val pattern: LongArray) {
        SCAN(SCAN_BUZZ_PATTERN),
        NO_BUZZ(NO_BUZZ_PATTERN) }

    companion object {
        private const val TAG = "NewBookViewModel"
    }
}
