/*
 * Backs a screen that adds several books at once. It holds the blank book being edited, the
 * library, room and bookshelf pickers, the language and category lists and one-shot Event signals
 * in LiveData, and runs network work in coroutines of its Scope. init sets up the scope, the blank
 * book, the language lists and the category list, and asks the server for the books already
 * stored. The database lists are read through .value, so the screen must call initCategories and
 * initLibraries once the observed queries hold data. Location picking runs in order: initRooms for
 * a library, then initBookshelves for a room, then selectBookshelf with a position in that room's
 * shelves.
 */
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

// Vibration patterns
private val SCAN_BUZZ_PATTERN = longArrayOf(0, 200)
/**
 * This is a single zero-length entry, so as a vibrator timing array it never turns the motor on;
 * SCAN's pair means wait 0 ms, then vibrate for 200 ms.
 */
private val NO_BUZZ_PATTERN = longArrayOf(0)

/**
 * The four ids are only read at construction, to open the lookups below, so picking another book
 * or place needs a new instance; the Scope delegate supplies launch, and initScope in init and
 * cancelScope in onCleared bracket it.
 */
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

    // This stays null until getExistentBooks gets a successful reply, and keeps its old value on
    // failure, so existsBook answers false for every ISBN until then.
    var existentBooks: List<Book>? = null

    // This is read once at construction, and a missing token becomes an empty string rather than
    // null; SaveBooksCoroutine sends this same value with its request.
    val tokenApi = prefs.token.orEmpty()

    val bookFromDataSource = bookDataSource.getBook(bookId)

    // init gives this a blank Book, and getImageBase64 later changes that same object in place,
    // which does not notify observers.
    var book: MutableLiveData<Book> = MutableLiveData()

    var imageTaken: MutableLiveData<Uri> = MutableLiveData()

    val libraryFromDataSource = libraryDataSource.getLibrary(libraryId)

    val roomFromDataSource = roomDataSource.getRoom(roomId)

    val bookshelfFromDataSource = bookshelfDataSource.getBookshelf(bookshelfId)

    // categoriesFromDatabase and librariesFromDatabase are read through .value, so they hold
    // nothing until the UI observes them and the query emits.
    val categoriesFromDatabase = categoryDataSource.getCategories()

    val librariesFromDatabase = libraryDataSource.getLibraries()

    val bookshelvesDB = bookshelfDataSource.getBookshelves()

    val roomsDB = roomDataSource.getRooms()

    // onBuzzScan sets SCAN and onBuzzComplete sets NO_BUZZ, so each vibration request is followed
    // by a reset.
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

    // After init this holds only the most-used names, and after getAllLanguages it holds every
    // name.
    private val _languagesList = MutableLiveData<List<String>>()
    val languagesList: LiveData<List<String>> get() = _languagesList

    private val _allLanguagesList = MutableLiveData<MutableList<Languages>>()
    val allLanguagesList: LiveData<MutableList<Languages>> get() = _allLanguagesList

    // init puts the add-category label in first; names from the database and newly saved
    // categories are appended after it.
    private val _categoriesList = MutableLiveData<MutableList<String>>()
    val categoriesList: LiveData<MutableList<String>> get() = _categoriesList

    // This is kept in step with _libraries by adding to both lists together, so one spinner
    // position picks the same library in both; _roomsNames and _rooms are kept the same way.
    private val _librariesNames = MutableLiveData<MutableList<String>>()
    val librariesNames: LiveData<MutableList<String>> get() = _librariesNames

    private val _roomsNames = MutableLiveData<MutableList<String>>()
    val roomsNames: LiveData<MutableList<String>> get() = _roomsNames

    private val _selectedLibrary = MutableLiveData<Int>()
    val selectedLibrary: LiveData<Int> get() = _selectedLibrary

    private val _selectedRoom = MutableLiveData<Int>()
    val selectedRoom: LiveData<Int> get() = _selectedRoom

    // This is null when the selected room is not in rooms or has no bookshelves list.
    private val _selectedBookshelf = MutableLiveData<Int>()
    val selectedBookshelf: LiveData<Int> get() = _selectedBookshelf

    // Only names are kept here; selectBookshelf finds the id again through rooms.
    internal val _bookShelfsNames = MutableLiveData<MutableList<String>>()
    val bookShelfsNames: LiveData<MutableList<String>> get() = _bookShelfsNames

    // Duplicates are found with contains, so the equality of LibraryDatabaseItem decides them.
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

    internal val _onResultSaveCategoryFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveCategoryFromNetwork : LiveData<Event<Int>> get() = _onResultSaveCategoryFromNetwork

    internal val _onUpdateUINewCategory = MutableLiveData<Event<String>>()
    val onUpdateUINewCategory: LiveData<Event<String>> get() = _onUpdateUINewCategory

    internal val _onSaveNewBookshelfFromNetwork = MutableLiveData<Event<Int>>()
    val onSaveNewBookshelfFromNetwork: LiveData<Event<Int>> get() = _onSaveNewBookshelfFromNetwork

    // SaveBooksCoroutine sets the HTTP status code here on the main thread, or -1 when the request
    // throws.
    internal val _onResultSaveBookFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveBookFromNetwork: LiveData<Event<Int>> get() = _onResultSaveBookFromNetwork

    // SaveBooksCoroutine posts true only when the reply carries both noValid and saveError lists
    // and at least one of them is not empty.
    internal val _onErrorsOnSave = MutableLiveData<Event<Boolean>>()
    val onErrorsOnSave: LiveData<Event<Boolean>> get() = _onErrorsOnSave

    private val _onResultUpdateBookFromNetwork = MutableLiveData<Event<Int>>()
    val onResultUpdateBookFromNetwork: LiveData<Event<Int>> get() = _onResultUpdateBookFromNetwork

    internal val _onResultISBNFromNetwork = MutableLiveData<Event<Book?>>()
    val onResultISBNFromNetwork: LiveData<Event<Book?>> get() = _onResultISBNFromNetwork

    internal val _onScanning = MutableLiveData<Event<Boolean>>()
    val onScanning: LiveData<Event<Boolean>> get() = _onScanning

    // initScope must run before getExistentBooks launches its request, and the add-category label
    // is added last, while the category list is still empty.
    init {
        initScope()
        book.value = BookDatabaseItem().asDomainModel()
        enableViews()
        assignBookFromWhere(FromWhereBook.NEW)
        getLanguages()
        getExistentBooks()
        _categoriesList.addNewItem(getSomeString(application, R.string.add_category).toString())
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun setBookshelfName(value: String) { _bookshelfName.value = value }

    fun setRoomName(value: String) { _roomName.value = value }

    fun assignBookFromWhere(value: FromWhereBook) {
        _fromWhereBook.value = value
    }

    fun existsBook(isbn: String): Boolean {
        return existentBooks?.any { it.isbN13 == isbn } ?: false
    }

    // getBooks starts the request before the try, and only awaiting it is guarded; a non-2xx reply
    // or a thrown error leaves existentBooks as it was.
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

    // The 18 listed codes get fixed ids 1–18 and isMostUsed = true, and every other code gets the
    // next id from 19 upward with false.
    private fun getLanguages() {
        // With i starting at 18, ++i gives 19 to the first unlisted code, 20 to the next and so
        // on, so none of them collides with the fixed ids.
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

        // The sort puts the fixed 18 in id order, and the other codes follow in the order the map
        // iterated them.
        _allLanguagesList.value?.sortBy { it.id }

        // It is inserted after the sort so that id 0 ends up first.
        _allLanguagesList.addNewItemAt(0, Languages(0, "0", "Ver Todos", true))

        _languagesList.value = allLanguagesList.value?.filter { it.isMostUsed }?.map { it.value }
    }

    // This appends the database names not yet listed, taken in name order after the entries
    // already there, so repeated calls add nothing twice. It does nothing while the query has no
    // value, and every category row must have a non-null name.
    fun initCategories() {
        categoriesFromDatabase.value?.sortedBy { it.name }?.forEach {
            if (!categoriesList.value!!.contains(it.name!!)) {
                _categoriesList.addNewItem(it.name)
            }
        }

        _categoriesList.value?.sorted()
    }

    // Each library not yet listed is added with its name, unless a library with that name is
    // already listed; in that case only its rooms not yet in rooms are appended. For example,
    // libraries A(id 1) and A(id 2) give one "A" entry, and the rooms of id 2 are merged into
    // rooms.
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

    // This replaces the room lists with the rooms of this library and records its id; the library
    // id and every room name must be non-null.
    fun initRooms(library: LibraryDatabaseItem) {
        // Clearing first keeps the rooms of a library picked earlier out of the list.
        cleanRooms()

        _selectedLibrary.value = library.id!!

        library.rooms?.forEach { room ->
            _rooms.addNewItem(room)
            _roomsNames.addNewItem(room.name!!)
        }
    }

    // Both lists are cleared in place together, so they stay the same length.
    private fun cleanRooms() {
        _roomsNames.value?.clear()
        _rooms.value?.clear()
    }

    // The names are added in the room's own bookshelf order, which is the order selectBookshelf
    // indexes by position.
    fun initBookshelves(room: RoomDatabaseItem) {
        cleanBookshelves()

        _selectedRoom.value = room.id!!

        room.bookshelves?.forEach { bookshelf ->
            _bookShelfsNames.addNewItem(bookshelf.name!!)
        }
    }

    // The room is looked up in rooms by selectedRoom, and position must be a valid index into its
    // bookshelves. For example, with room 5 holding shelves [id 11, id 12], position 1 gives 12.
    fun selectBookshelf(position: Int) {
        _selectedBookshelf.value = rooms.value?.firstOrNull { it.id == selectedRoom.value }
                ?.bookshelves?.get(position)?.id
    }

    private fun cleanBookshelves() {
        _bookShelfsNames.value?.clear()
    }

    fun getAllLanguages() {
        _languagesList.value = languages.map { it.value }.sorted()
        _languagesList.notifyObserver()
    }

    fun onBuzzScan() { _eventBuzz.value = BuzzType.SCAN }

    fun onBuzzComplete() { _eventBuzz.value = BuzzType.NO_BUZZ }

    // The picture is stored as Base64 in the current book's thumbnail; nothing happens while book
    // has no value.
    fun getImageBase64(context: Context, uri: Uri) {
        book.value?.thumbnail = imageUriToBase64(context, uri)
    }

    fun addBookShelf(value: String) { onSaveBookshelfFromNetwork(value) }

    fun disableViews() { _viewState.value = ViewState.DISABLE }
    fun enableViews() { _viewState.value = ViewState.ENABLE }

    fun onEventSave() { _onSaveButtonClicked.value = Event( true)  }
    fun onEventCameraClicked() { _onEventCameraClicked.value = Event( true) }
    fun onEventCameraXClicked() { _onEventCameraXClicked.value = Event( true) }

    fun onSaveCategoryFromNetwork(value: String) {
        val item = Category(null, true, value)

        launch { saveCategoryFromNetwork(item, value) }
    }

    /**
     * The insert runs on the caller's dispatcher. The list update is moved to Main, and a null
     * name falls back to "Biografía". The new category is then shown as a chip.
     */
    internal suspend fun onSaveCategoryFromLocalDatabase(item: CategoryDatabaseItem) {
        categoryDataSource.insert(item)

        // This switches to Main because MutableLiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            _categoriesList.addNewItem(item.name.isNull("Biografía"))
            notifyNewCategory(item)
        }
    }

    // Only the name is set; id, position, thumbnail and the coordinates stay null.
    private fun onSaveBookshelfFromNetwork(name: String) {
        val item = Bookshelf(id = null, name = name, position = null,
                thumbnail = null, x = null, y = null)

        launch { saveBookshelfFromNetwork(item, name) }
    }

    /**
     * All books go to the server in one request (SaveBooksCoroutine), each with the room,
     * bookshelf, status, visibility and categories the fragment set on it.
     */
    fun saveBooks(books: List<Book>) {
        // this@NewMultipleBookViewModel is needed because inside launch, this is the coroutine
        // scope; SaveBooksCoroutine uses the ViewModel for the token and to report results.
        launch { SaveBooksCoroutine(this@NewMultipleBookViewModel, books).run() }
    }

    /**
     * Scanning is signalled off before the lookup starts, and getISBNDataFromNetwork turns it on
     * again 1.5 s after the answer. postValue allows this to be called from any thread.
     */
    fun onGetISBNDataFromNetwork(value: String?) {
        _onScanning.postValue(Event(false))

        launch { getISBNDataFromNetwork(value) }
    }

    // Each value carries its own pattern, so an observer of eventBuzz can vibrate with it
    // directly.
    enum class BuzzType(val pattern: LongArray) {
        SCAN(SCAN_BUZZ_PATTERN),
        NO_BUZZ(NO_BUZZ_PATTERN) }

    companion object {
        private const val TAG = "NewBookViewModel"
    }
}
