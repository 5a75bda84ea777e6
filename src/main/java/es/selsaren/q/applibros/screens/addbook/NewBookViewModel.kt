/*
 * Backs a screen that creates or edits one book: it holds the editable Book in LiveData, exposes
 * database LiveData for the current book, library, room, bookshelf and the full category, library,
 * room and bookshelf lists, and builds the dropdown lists the screen shows. Network saves,
 * updates, moves and ISBN lookups run as coroutines in the class's own Scope and are handed to
 * functions and classes in the same package, which post back through the internal Event LiveData
 * fields. Calls have an order. initScope runs in init before any launch. The init* methods only
 * read .value, so they do nothing until the database LiveData has emitted. initRooms must precede
 * initBookshelves, which must precede selectBookshelf.
 */
package es.selsaren.q.applibros.screens.addbook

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
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.getPrefs
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.Category
import es.selsaren.q.applibros.screens.addbook.onSaveCategoryFromLocalDatabase as saveCategoryFromLocalDatabaseBlock
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Languages
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.addNewItemAt
import es.selsaren.q.applibros.utils.getLanguages as getStaticLanguages
import es.selsaren.q.applibros.utils.getSomeString
import es.selsaren.q.applibros.utils.imageUriToBase64
import es.selsaren.q.applibros.utils.notifyObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Scope delegate provides the scope that launch uses; init starts it and onCleared cancels it,
 * so coroutines still running when the ViewModel is cleared are stopped.
 */
class NewBookViewModel (
    private val libraryId: Int,
    private val bookId: Int,
    private val roomId: Int,
    private val bookshelfId: Int,
    private val userDataSource: UserDatabaseDao,
    private val categoryDataSource: CategoryDatabaseDao,
    private val libraryDataSource: LibraryDatabaseDao,
    private val roomDataSource: RoomDatabaseDao,
    private val bookshelfDataSource: BookshelfDatabaseDao,
    private val bookDataSource: BookDatabaseDao,
    private val application: Application) : ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * onBuzzScan posts SCAN with its pattern, and onBuzzComplete posts NO_BUZZ so the same event
     * can fire again on the next scan.
     */
    enum class BuzzType(val pattern: LongArray) {
        SCAN(SCAN_BUZZ_PATTERN),
        NO_BUZZ(NO_BUZZ_PATTERN)
    }

    /**
     * Falls back to an empty string when the stored token is null, so readers never get null.
     */
    val tokenApi = getPrefs().token ?: ""

    /**
     * Nullable because no row may exist for bookId, for example when a new book is being added.
     */
    val bookFromDataSource: LiveData<BookDatabaseItem?> = bookDataSource.getBook(bookId)
    /**
     * Starts as the domain form of an empty BookDatabaseItem, set in init. getImageBase64 changes
     * its thumbnail in place without posting a new value.
     */
    var book: MutableLiveData<Book> = MutableLiveData()
    var imageTaken: MutableLiveData<Uri> = MutableLiveData()
    val libraryFromDataSource: LiveData<LibraryDatabaseItem> = libraryDataSource.getLibrary(libraryId)
    val roomFromDataSource: LiveData<RoomDatabaseItem> = roomDataSource.getRoom(roomId)
    val bookshelfFromDataSource: LiveData<BookshelfDatabaseItem?> = bookshelfDataSource.getBookshelf(bookshelfId)
    /**
     * This and the next three lists are read through .value by initCategories and initLibraries,
     * which skip all work while .value is still null.
     */
    val categoriesFromDatabase = categoryDataSource.getCategories()
    val librariesFromDatabase = libraryDataSource.getLibraries()
    val bookshelvesDB = bookshelfDataSource.getBookshelves()
    val roomsDB = roomDataSource.getRooms()

    private val _eventBuzz = MutableLiveData<BuzzType>()
    val eventBuzz: LiveData<BuzzType>
        get() = _eventBuzz

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    private val _fromWhereBook = MutableLiveData<FromWhereBook>()
    val fromWhereBook: LiveData<FromWhereBook>
        get() = _fromWhereBook

    private val _roomName = MutableLiveData<String>()
    val roomName: LiveData<String>
        get() = _roomName

    private val _bookshelfName = MutableLiveData<String>()
    val bookshelfName: LiveData<String>
        get() = _bookshelfName

    private val _languagesList = MutableLiveData<List<String>>()
    val languagesList: LiveData<List<String>>
        get() = _languagesList

    private val _allLanguagesList = MutableLiveData<MutableList<Languages>>()
    val allLanguagesList: LiveData<MutableList<Languages>>
        get() = _allLanguagesList

    private val _categoriesList = MutableLiveData<List<String>>()
    val categoriesList: LiveData<List<String>>
        get() = _categoriesList

    private val _librariesNames = MutableLiveData<List<String>>()
    val librariesNames: LiveData<List<String>>
        get() = _librariesNames

    private val _roomsNames = MutableLiveData<MutableList<String>>()
    val roomsNames: LiveData<MutableList<String>>
        get() = _roomsNames

    private val _selectedLibrary = MutableLiveData<Int?>()
    val selectedLibrary: LiveData<Int?>
        get() = _selectedLibrary

    private val _selectedRoom = MutableLiveData<Int?>()
    val selectedRoom: LiveData<Int?>
        get() = _selectedRoom

    private val _selectedBookshelf = MutableLiveData<Int?>()
    val selectedBookshelf: LiveData<Int?>
        get() = _selectedBookshelf

    /**
     * Internal rather than private so helpers in the same module can fill it or post to it, like
     * the other internal backing fields below.
     */
    internal val _bookShelfsNames = MutableLiveData<MutableList<String>>()
    val bookShelfsNames: LiveData<MutableList<String>>
        get() = _bookShelfsNames

    private val _libraries = MutableLiveData<List<LibraryDatabaseItem>>()
    val libraries: LiveData<List<LibraryDatabaseItem>>
        get() = _libraries

    private val _rooms = MutableLiveData<MutableList<RoomDatabaseItem>>()
    val rooms: LiveData<MutableList<RoomDatabaseItem>>
        get() = _rooms

    private val _onSaveButtonClicked = MutableLiveData<Event<Boolean>>()
    val onSaveButtonClicked: LiveData<Event<Boolean>>
        get() = _onSaveButtonClicked

    private val _onEventCameraClicked = MutableLiveData<Event<Boolean>>()
    val onEventCameraClicked: LiveData<Event<Boolean>>
        get() = _onEventCameraClicked

    private val _onEventCameraXClicked = MutableLiveData<Event<Boolean>>()
    val onEventCameraXClicked: LiveData<Event<Boolean>>
        get() = _onEventCameraXClicked

    internal val _onResultSaveCategoryFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveCategoryFromNetwork: LiveData<Event<Int>>
        get() = _onResultSaveCategoryFromNetwork

    internal val _onUpdateUINewCategory = MutableLiveData<Event<String>>()
    val onUpdateUINewCategory: LiveData<Event<String>>
        get() = _onUpdateUINewCategory

    internal val _onSaveNewBookshelfFromNetwork = MutableLiveData<Event<Int>>()
    val onSaveNewBookshelfFromNetwork: LiveData<Event<Int>>
        get() = _onSaveNewBookshelfFromNetwork

    internal val _onResultSaveBookFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveBookFromNetwork: LiveData<Event<Int>>
        get() = _onResultSaveBookFromNetwork

    internal val _onResultUpdateBookFromNetwork = MutableLiveData<Event<Int>>()
    val onResultUpdateBookFromNetwork: LiveData<Event<Int>>
        get() = _onResultUpdateBookFromNetwork

    internal val _onResultISBNFromNetwork = MutableLiveData<Event<Int>>()
    val onResultISBNFromNetwork: LiveData<Event<Int>>
        get() = _onResultISBNFromNetwork

    /**
     * The order matters. The scope must exist before any launch, and the categories list starts
     * with the add-category string as its first entry, so initCategories appends after it.
     */
    init {
        initScope()
        book.value = BookDatabaseItem().asDomainModel()
        enableViews()
        assignBookFromWhere(FromWhereBook.NEW)
        getLanguages()
        _categoriesList.addNewItem(getSomeString(application, R.string.add_category))
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()

    }


    fun setBookshelfName(value: String) {
        _bookshelfName.value = value
    }

    fun setRoomName(value: String) {
        _roomName.value = value
    }

    fun assignBookFromWhere(value: FromWhereBook){
        _fromWhereBook.value = value
    }

    /**
     * Gives the 18 fixed codes ids 1 to 18 and marks them most used. Every other code gets the
     * next id from 19 upward in map order: the first unknown code gets ++18 = 19, the next 20.
     */
    private fun getLanguages(){
        // Languages outside the fixed list get ids after the last fixed one
        var otherLanguageId = 18
        getStaticLanguages().forEach {
            when (it.key)
            {
                "ES" -> _allLanguagesList.addNewItem(Languages(1, it.key, it.value, true))
                "CA" -> _allLanguagesList.addNewItem(Languages(2, it.key, it.value, true))
                "EY" -> _allLanguagesList.addNewItem(Languages(3, it.key, it.value, true))
                "GL" -> _allLanguagesList.addNewItem(Languages(4, it.key, it.value, true))
                "EN" -> _allLanguagesList.addNewItem(Languages(5, it.key, it.value, true))
                "FR" -> _allLanguagesList.addNewItem(Languages(6, it.key, it.value, true))
                "DE" -> _allLanguagesList.addNewItem(Languages(7, it.key, it.value, true))
                "PT" -> _allLanguagesList.addNewItem(Languages(8, it.key, it.value, true))
                "IT" -> _allLanguagesList.addNewItem(Languages(9, it.key, it.value, true))
                "AR" -> _allLanguagesList.addNewItem(Languages(10, it.key, it.value, true))
                "ZH" -> _allLanguagesList.addNewItem(Languages(11, it.key, it.value, true))
                "jA" -> _allLanguagesList.addNewItem(Languages(12, it.key, it.value, true))
                "RU" -> _allLanguagesList.addNewItem(Languages(13, it.key, it.value, true))
                "NL" -> _allLanguagesList.addNewItem(Languages(14, it.key, it.value, true))
                "EL" -> _allLanguagesList.addNewItem(Languages(15, it.key, it.value, true))
                "HE" -> _allLanguagesList.addNewItem(Languages(16, it.key, it.value, true))
                "LA" -> _allLanguagesList.addNewItem(Languages(17, it.key, it.value, true))
                "EO" -> _allLanguagesList.addNewItem(Languages(18, it.key, it.value, true))
                else -> _allLanguagesList.addNewItem(Languages(++otherLanguageId, it.key, it.value, false))
            }
        }

        // The null and size guard skips sorting when there is nothing to order. After sorting, ids
        // 1 to 18 come first and the extra codes follow.
        if (_allLanguagesList.value != null && _allLanguagesList.value!!.size > 1)
            _allLanguagesList.value!!.sortWith(compareBy<Languages> { it.id })

        // Inserted after sorting so this id-0 entry stays at index 0.
        _allLanguagesList.addNewItemAt(0, Languages(0, "0", "Ver Todos", true))
        // Only the fixed-list languages and the leading id-0 entry are marked most used, so only
        // they reach the visible list. getAllLanguages replaces this list with every language.
        _languagesList.value = allLanguagesList.value?.filter { it.isMostUsed }?.map { it.value }
    }

    /**
     * Appends database category names in name order, skipping any already listed, so calling it
     * again after each emission adds no duplicates. It relies on init having given the list a
     * value and on every name being non-null.
     */
    fun initCategories(){
        categoriesFromDatabase.value?.sortedBy { it.name }?.forEach {
            if (!categoriesList.value!!.contains(it.name!!))
                _categoriesList.addNewItem(it.name!!)
        }
        _categoriesList.value?.sorted()
    }

    /**
     * Compares items with equals. A library not yet stored whose name is new adds both the item
     * and its name. If its name is already listed, for example a re-emitted library whose room
     * list changed, only the rooms not yet present are appended, so the same name is not added
     * twice.
     */
    fun initLibraries(){
        librariesFromDatabase.value?.forEach { libraryDB ->
            if (libraries.value.isNullOrEmpty() || !libraries.value!!.contains(libraryDB)){
                if (librariesNames.value.isNullOrEmpty()|| !librariesNames.value!!.contains(libraryDB.name)){
                    _libraries.addNewItem(libraryDB)
                    _librariesNames.addNewItem(libraryDB.name!!)
                } else {
                    libraryDB.rooms?.forEach {
                        if (rooms.value.isNullOrEmpty() || (rooms.value!!.contains(it)).not()) {
                            _rooms.addNewItem(it)
                            _roomsNames.addNewItem(it.name!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears both room lists in place, records the library id (which must not be null), then adds
     * each room and its name together. This keeps roomsNames[i] matching rooms[i].
     */
    fun initRooms(library: LibraryDatabaseItem) {
        cleanRooms()

        _selectedLibrary.value = library.id!!
        library.rooms?.forEach {
            _rooms.addNewItem(it)
            _roomsNames.addNewItem(it.name!!)
        }
    }

    private fun cleanRooms() {
        _roomsNames.value?.clear()
        _rooms.value?.clear()
    }

    /**
     * Only names are stored. Their positions follow room.bookshelves order, which selectBookshelf
     * depends on.
     */
    fun initBookshelves(room: RoomDatabaseItem) {
        cleanBookshelves()

        _selectedRoom.value = room.id!!
        room.bookshelves?.forEach {
            _bookShelfsNames.addNewItem(it.name!!)
        }
    }

    /**
     * The lambda's selectedRoom still means the LiveData property, because the local is not in
     * scope inside its own initializer. The result is null if no stored room matches. A position
     * past the end of that room's bookshelves throws.
     */
    fun selectBookshelf(bookshelfPosition: Int){
        val selectedRoom = rooms.value?.find { it.id == selectedRoom.value }
        _selectedBookshelf.value = selectedRoom?.bookshelves?.get(bookshelfPosition)?.id
    }

    private fun cleanBookshelves(){
        _bookShelfsNames.value?.clear()
    }

    /**
     * Lists every language value in alphabetical order. This leaves out the id-0 entry and the
     * most-used filter, then notifies observers again.
     */
    fun getAllLanguages(){
        _languagesList.value = getStaticLanguages()
            .map {
                it.value
            }.sorted()
        _languagesList.notifyObserver()
    }

    fun onBuzzScan() {
        _eventBuzz.value = BuzzType.SCAN
    }

    fun onBuzzComplete() {
        _eventBuzz.value = BuzzType.NO_BUZZ
    }

    /**
     * Does nothing when book has no value. Otherwise it replaces the thumbnail with the Base64
     * form of the image at uri.
     */
    fun getImageBase64(context: Context, uri: Uri) {
        book.value?.thumbnail = imageUriToBase64(context, uri)
    }

    fun addBookShelf(value: String) {
        onSaveBookshelfFromNetwork(value)
    }

    fun disableViews() {
        _viewState.value = ViewState.DISABLE
    }

    fun enableViews() {
        _viewState.value = ViewState.ENABLE
    }

    /***** Events *****/

    fun onEventSave() {
        _onSaveButtonClicked.value = Event(true)
    }

    fun onEventCameraClicked() {
        _onEventCameraClicked.value = Event(true)
    }

    fun onEventCameraXClicked() {
        _onEventCameraXClicked.value = Event(true)
    }


    /***** Network *****/

    fun onSaveCategoryFromNetwork(value : String) {
        // A new category has a null id so that one can be assigned later. SaveCategoryFromNetwork
        // is built and then invoked as a function inside the coroutine.
        val category = Category(null, true, value)
        launch {
            SaveCategoryFromNetwork(
                this@NewBookViewModel,
                category,
                value
            )()
        }
    }

    /**
     * The insert runs in the caller's coroutine context. The follow-up block runs on Main because
     * setting LiveData.value is only allowed on the main thread.
     */
    internal suspend fun onSaveCategoryFromLocalDatabase(
        newCategory : CategoryDatabaseItem
    ) {
        categoryDataSource.insert(newCategory)

        withContext(Dispatchers.Main){
            saveCategoryFromLocalDatabaseBlock(
                newCategory
            )
        }
    }

    private fun onSaveBookshelfFromNetwork(newBookshelf : String) {
        // Only the name is set; every other field stays null.
        val bookshelf = Bookshelf(null, newBookshelf, null, null, null, null)
        launch {
            saveBookshelfFromNetwork(
                bookshelf,
                newBookshelf
            )
        }
    }

    fun onSaveNewBookFromNetwork(
        newBookToSave: Book
    ) {
        launch {
            // Like the other network calls below, this returns at once. Any result arrives later
            // through the matching Event LiveData.
            SaveNewBookFromNetwork(this@NewBookViewModel, newBookToSave)()
        }
    }

    fun onUpdateBookFromNetwork(book: Book) {
        launch {
            updateBookFromNetwork(book)
        }
    }

    /**
     * Internal, unlike the public network calls, so only code in this module can start a move.
     */
    internal fun onMoveBookFromNetwork(book: Book) {
        launch {
            moveBookFromNetwork(this@NewBookViewModel, book)
        }
    }

    /**
     * isbn may be null and is passed on unchanged to getISBNDataFromNetwork.
     */
    fun onGetISBNDataFromNetwork(isbn: String?) {
        launch {
            getISBNDataFromNetwork(this@NewBookViewModel, isbn)
        }
    }

    companion object {
        private const val TAG = "NewBookViewModel"
    }
}
