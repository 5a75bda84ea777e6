/*
 * Drives a room's detail screen: it reads the room, its library, its books and the category list
 * from local DAOs, exposes them as LiveData, and runs network actions in its own coroutine scope,
 * which is created in init and cancelled in onCleared. Book display is a two-stage pipeline:
 * applyFilters or searchBookTitle writes _booksFiltered, then applyStatusFilter narrows that to
 * booksToShow. onFilterClicked decides which stage a clicked filter belongs to and toggles it. The
 * view is expected to call initBooksToShow, addCategoryFilters and the filter methods only after
 * books has a value, since they read books.value directly. Click and network results are posted as
 * one-shot Event values.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.content.Context
import android.net.Uri
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.books.BookDatabaseItem
import es.selsaren.q.applibros.database.books.asDomainModel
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
import es.selsaren.q.applibros.models.Room
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.imageUriToBase64
import es.selsaren.q.applibros.utils.libraryStatus
import es.selsaren.q.applibros.utils.notifyObserver
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The two ids select which room and library rows are loaded; the DAOs are supplied by whoever
 * builds this ViewModel.
 */
class RoomDetailViewModel(
    internal val roomId: Int,
    internal val libraryId: Int,

    private val bookDataSource: BookDatabaseDao,
    private val libraryDataSource: LibraryDatabaseDao,
    private val roomDataSource: RoomDatabaseDao,

    private val categoryDataSource: CategoryDatabaseDao,
    private val borrowDatabaseDao: BorrowExtDatabaseDao

) : ViewModel(), Scope by Scope.ImplementJob() {

    companion object {
        private const val TAG = "RoomDetailViewModel"
    }

    val tokenApi = prefs.token ?: ""

    /**
     * Evaluated once at construction as a snapshot of the borrowed book ids, so borrows made
     * afterwards are not reflected here.
     */
    val borrows = borrowDatabaseDao.getListBooks().map { it.book.id }.toMutableList()
    val allLibraries = libraryDataSource.getLibraries()

    /**
     * A plain list read once, used by addCategoryFilters to resolve category names to ids.
     */
    val categoriesFromDatabase = categoryDataSource.getCategoryList()

    val library = libraryDataSource.getLibrary(libraryId)
    val room = roomDataSource.getRoom(roomId)
    val books = bookDataSource.getRoomBooks(roomId)

    /**
     * Built as "library / room" whatever order the two sources emit in: room "Sala" first gives
     * "Sala", then library "Casa" gives "Casa / Sala"; the reverse order reaches the same text.
     */
    val titleToolbar = MediatorLiveData<String>()

    // Books holder
    private val _booksToShow = MutableLiveData<List<Book>>()
    val booksToShow: LiveData<List<Book>> get() = _booksToShow

    // Imatge caragada
    private val _imgTaken = MutableLiveData<String>()
    val imgTaken: LiveData<String> get() = _imgTaken

    // books borrowed
    private val _booksBorrowed = MutableLiveData<Int>(0)
    val booksBorrowed: LiveData<Int> get() = _booksBorrowed
    fun updateBorrowedCount(value: Int) {
        _booksBorrowed.value = value
    }

    // books not owned
    private val _booksNotMine = MutableLiveData<Int>(0)
    val booksNotMine: LiveData<Int> get() = _booksNotMine
    fun updateBooksNotMine(value: Int) {
        _booksNotMine.value = value
    }

    fun initBooksToShow(){
        // Sets null when books has not loaded yet.
        _booksToShow.value = books.value?.filter { it.roomID == roomId}?.asDomainModel()
    }

    // Opció de filtrar clicked
    private val _onFilterClicked = MutableLiveData<Long>()
    val onFilterClicked: LiveData<Long> get() = _onFilterClicked

    // Filters holder
    private val _filters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>> get() = _filters

    private val _activeFilters= MutableLiveData<List<String>>()
    val activeFilters: LiveData<List<String>> get() = _activeFilters

    private val _activeStatus= MutableLiveData<List<Int>>()
    val activeStatus: LiveData<List<Int>> get() = _activeStatus

    // Llibres a mostrar aplicats el filtre per text
    private val _booksFiltered = MutableLiveData<List<BookDatabaseItem>>()
    val booksFiltered: LiveData<List<BookDatabaseItem>> get() = _booksFiltered

    /**
     * Status filters come first, one per libraryStatus entry, with the entry's index as id;
     * onFilterClicked depends on this order and these ids. The active lists are ArrayLists so the
     * MutableList casts in onActiveFilters and onActiveStatus succeed.
     */
    private fun initFilters() {
        _activeStatus.value = arrayListOf()
        _activeFilters.value = arrayListOf()

        val optionsList = arrayListOf<Filter>()
        for ((key, map) in libraryStatus.withIndex()) {
            // Each entry is looked up by its own index to get its "text" and "img"; a missing
            // "text" throws.
            optionsList.add(Filter(key.toLong(), map[key]!!["text"]!!, false, map[key]!!["img"], false))
        }
        _filters.value = optionsList
    }

    /**
     * Adds one filter per database category used by any book of this room, matched by name; names
     * with no database row are skipped, and the contains check stops the same category being added
     * once per book.
     */
    fun addCategoryFilters() {
        books.value?.filter { it.roomID == roomId }?.map {
            it.categories?.map { c->
                val b = categoriesFromDatabase.firstOrNull { d-> d.name == c}
                if (b != null) {
                    val filter = Filter(b.id!!.toLong(), b.name!!, b.custom!!)
                    if (_filters.value?.contains(filter)!!.not()) {
                        _filters.addNewItem(filter)
                    }
                }
            }
        }
    }

    /**
     * After toggling, the clicked id is published so the view can reapply the filters;
     * onFinishFilterClick clears it back to null.
     */
    fun onFilterClicked(filter: Filter) {
        // Status filters are the first entries of _filters, whose ids are the libraryStatus indexes
        // set in initFilters. Category ids may overlap those ids, so id and name are matched
        // together. Other filters are category filters, which are matched by name rather than id.
        val isStatus = _filters.value?.take(libraryStatus.size)?.any { c -> c.id == filter.id && c.name == filter.name } == true
        if (!isStatus) onActiveFilters(filter.name)
        else onActiveStatus(filter.id.toInt())
        val stored = _filters.value?.firstOrNull { c -> c.id == filter.id && c.name == filter.name }
        if (stored != null) {
            // The checked flag is flipped on the stored instance in place, and _filters itself is
            // not re-emitted.
            stored.checked = !stored.checked
        }
        _onFilterClicked.value = filter.id
    }

    private fun onActiveFilters(value: String) {
        // Toggles the name: present is removed, absent is added. The list is changed in place, so
        // the LiveData value stays the same object and notifyObserver is called afterwards.
        if (_activeFilters.value?.contains(value)!!.not()) (_activeFilters.value as? MutableList<String>)?.add(value) else (_activeFilters.value as? MutableList<String>)?.remove(value)
        _activeFilters.notifyObserver()
    }

    private fun onActiveStatus(id: Int) {
        // Same toggle as onActiveFilters, but for status ids.
        if (_activeStatus.value?.contains(id)!!.not()) (_activeStatus.value as? MutableList<Int>)?.add(id) else (_activeStatus.value as? MutableList<Int>)?.remove(id)
        _activeStatus.notifyObserver()
    }

    /**
     * Case-insensitive substring match on titles; for example "har" is upper-cased to "HAR" and
     * matches "Harry". Books with a null title never match. Empty text keeps every loaded book.
     * This replaces any category result in _booksFiltered, and the active status filters are then
     * applied on top.
     */
    fun searchBookTitle(text: Editable) {
        val booksList = mutableListOf<BookDatabaseItem>()
        if (text.isNotEmpty()) {
            books.value?.filter {
                it.title?.uppercase(Locale.ROOT)?.contains(text.toString().uppercase(Locale.ROOT)) == true
            }?.let { booksList.addAll(it) }
        } else books.value?.let { booksList.addAll(it) }
        _booksFiltered.value = booksList.distinct()
        applyStatusFilter()
    }

    fun applyFilters() {
        val booksList = mutableListOf<BookDatabaseItem>()
        // With no active categories, every book of the room is kept. Otherwise the categories are
        // OR-ed: a book in any active category is kept, and a book with no categories is not.
        if (_activeFilters.value?.isEmpty()!!) books.value?.let { it.filter { it.roomID == roomId}.let { booksList.addAll(it) } }
        else {
            // Each active category is checked separately, so a book in two active categories is
            // added twice at this point.
            for (f in _activeFilters.value!!) books.value?.filter { it.roomID == roomId && it.categories?.contains(f) == true}?.let { booksList.addAll(it) } // adding books per categoria
        }
        _booksFiltered.value = booksList.distinct() // distincts per eliminar repetits si te mes d'un filtre
        applyStatusFilter()
    }

    /**
     * Statuses are OR-ed. With ids 1 and 2 active, books with readStatus 1 or 2 are kept. With
     * none active, every book from _booksFiltered is kept. A null readStatus throws only when a
     * status is active.
     */
    fun applyStatusFilter() {
        val booksList = mutableListOf<Book>()
        if (_activeStatus.value?.isNotEmpty()!!) {
            for (f in _activeStatus.value!!) {
                _booksFiltered.value?.filter { it.readStatus!! == f }?.asDomainModel()?.let { booksList.addAll(it) } // adding books per estat
            }
        } else _booksFiltered.value?.asDomainModel()?.let { booksList.addAll(it) }
        // If _booksFiltered is still null, an empty list is shown.
        _booksToShow.value = booksList.distinct()
        _booksToShow.notifyObserver()
    }

    /**
     * The converted image is uploaded right away as the room's image. A null conversion result
     * throws before any upload starts.
     */
    fun getImageBase64(context: Context, uri: Uri) {
        _imgTaken.value = imageUriToBase64(context, uri)!!
        onImageSaveFromNetwork()
    }

    init {
        // Must run before anything calls launch, since every network call below runs in this
        // scope.
        initScope()
        initFilters()
        titleToolbar.addSource(room) {
            if (titleToolbar.value != null) titleToolbar.value =
                titleToolbar.value + " / " + it?.name
            else titleToolbar.value = it?.name
            // Each source is removed after its first value, so later room or library updates do
            // not append the name again.
            titleToolbar.removeSource(room)
        }
        titleToolbar.addSource(library) {
            if (titleToolbar.value != null) titleToolbar.value =
                it?.name + " / " + titleToolbar.value
            else titleToolbar.value = it?.name
            titleToolbar.removeSource(library)
        }
    }


    // END FILTERS

    // Button per mostrar FABs
    private val _onFabButtonClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonClicked: LiveData<Event<Boolean>> get() = _onFabButtonClicked

    private val _onFabButtonNewBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonNewBookClicked: LiveData<Event<Boolean>> get() = _onFabButtonNewBookClicked

    private val _onFabButtonNewMultipleBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonNewMultipleBookClicked: LiveData<Event<Boolean>> get() = _onFabButtonNewMultipleBookClicked

    // Creacio d'una prestatgeria
    private val _onFabButtonNewBookshelfClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonNewBookshelfClicked: LiveData<Event<Boolean>> get() = _onFabButtonNewBookshelfClicked


    // Button per mostrar Camera
    private val _onCameraClicked = MutableLiveData<Event<Boolean>>()
    val onCameraClicked: LiveData<Event<Boolean>> get() = _onCameraClicked

    // LiveData response from server resultats
    internal val _onResultAddBookshelfToNetwork = MutableLiveData<Event<Int>>()
    val onResultAddBookshelfToNetwork: LiveData<Event<Int>> get() = _onResultAddBookshelfToNetwork

    internal val _onResultImageSaved = MutableLiveData<Event<Int>>()
    val onResultImageSaved: LiveData<Event<Int>> get() = _onResultImageSaved

    internal val _onResultDeleteRoomFromNetwork = MutableLiveData<Event<Int>>()
    val onResultDeleteRoomFromNetwork: LiveData<Event<Int>> get() = _onResultDeleteRoomFromNetwork

    internal val _onResultSaveNewPosition = MutableLiveData<Event<Int>>()
    val onResultSaveNewPosition: LiveData<Event<Int>> get() = _onResultSaveNewPosition

    // actualitzar els llibres despres move from locker to bookshelf
    internal val _onResultMoveBooksFromNetwork = MutableLiveData<Event<Int>>()
    val onResultMoveBooksFromNetwork: LiveData<Event<Int>> get() = _onResultMoveBooksFromNetwork

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun onFabButtonClicked() {
        _onFabButtonClicked.value = Event(true)
    }

    fun onFabButtonNewBookClicked() {
        _onFabButtonNewBookClicked.value = Event(true)
    }

    fun onFabButtonNewMultipleBookClicked() {
        _onFabButtonNewMultipleBookClicked.value = Event(true)
    }

    fun onFabButtonNewBookshelfClicked() {
        _onFabButtonNewBookshelfClicked.value = Event(true)
    }

    fun onCameraClicked() {
        _onCameraClicked.value = Event(true)
    }

    fun onFinishFilterClick() {
        _onFilterClicked.value = null
    }

    private fun onImageSaveFromNetwork() {
        // Only description, name and the new image are sent. If room has not loaded, name and
        // description are null.
        val roomModel = Room(null, room.value?.description, room.value?.name, imgTaken.value, null, null)
        // guardar la imatge de la room en la xarxa
        launch {
            saveRoomToNetwork(roomModel)
        }
    }

    /* * * * * * * FUNCIONS AFEGIR PRESTATGERIA A LA XARXA I ACTUALITZAR LA POSICIÓ i moure a prestatgeria */
    fun onNewBookshelfSaveFromNetwork(name: String) {
        val bookshelf = Bookshelf(null, name, null, null, null, null)
        // Guardar en prestatgeria
        launch {
            // The helper is constructed with this ViewModel and then invoked as a function inside
            // the coroutine.
            SaveNewBookshelfFromNetwork(this@RoomDetailViewModel, bookshelf)()
        }
    }

    /**
     * Unlike the other network calls, this one starts nothing through launch itself.
     */
    fun onUpdateBookshelfPositionFromNetwork(bookshelf: BookshelfDatabaseItem) {
        // actualitzar la posicio del prestatge a prestatge XARXA
        startUpdatingBookshelfPosition(bookshelf)
    }

    fun onDeleteRoomFromNetwork() {
        // Eliminar la sala pel id en la xarxa
        launch {
            deleteRoomFromNetwork()
        }
    }

    internal fun onDeleteFromLocalDatabase() {
        // Removes only the local room row, keyed by the room id widened to Long.
        roomDataSource.deleteRoom(roomId.toLong())
    }

    // Moure els llibres des de la "locker" a la prestatgeria
    fun onMoveAllBooksFromNetwork(book: MoveBookBody) {
        // moure tots els llibres de la prestatgeria (locker es prestatgeria) en la xarxa
        launch {
            // Runs in the ViewModel's scope, so clearing the ViewModel cancels a move still in
            // progress.
            MoveAllBooksFromNetwork(this@RoomDetailViewModel, book)()
        }
    }
}
