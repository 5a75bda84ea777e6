/*
 * Builds the book list shown on the "my books" screen from three database LiveData sources,
 * through a chain of stages. showLibrary picks the books of one library, or all books, into
 * booksLibrary. applyFilters narrows that list by the active category names into booksFiltered.
 * applyStatusFilter narrows it by read status into booksToShow and then reapplies the current
 * sort. Each stage reads the previous stage's value and calls the next, so a change to a library
 * or a filter flows down to booksToShow. The filter list holds the read-status filters first, then
 * the category filters that addCategoryFilters appends; click handlers publish Event-wrapped flags
 * for the UI.
 */
package es.selsaren.q.applibros.screens.mybooks

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.books.BookDatabaseItem
import es.selsaren.q.applibros.database.books.asDomainModel
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseItem
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.Filter
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.addNewItem
import es.selsaren.q.applibros.utils.libraryStatus
import es.selsaren.q.applibros.utils.notifyObserver

/**
 * Scope is delegated to Scope.ImplementJob; init calls initScope and onCleared calls cancelScope.
 */
class MyBooksViewModel(
    private val bookDataSource: BookDatabaseDao,
    private val categoryDataSource: CategoryDatabaseDao,
    private val libraryDataSource: LibraryDatabaseDao) : ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * DataBase items
     */
    val booksFromDatabase: LiveData<List<BookDatabaseItem>> = bookDataSource.getBooks()
    /**
     * The methods below read these sources through .value, so until a source has emitted they see
     * null, and the stages produce empty lists.
     */
    val librariesFromDatabase: LiveData<List<LibraryDatabaseItem>> = libraryDataSource.getLibraries()
    val categoriesFromDatabase: LiveData<List<CategoryDatabaseItem>> = categoryDataSource.getCategories()

    /**
     * Variables to define this viewModel -------------------------------------------------
     */
    private val _toolbarUpdate = MutableLiveData<Event<Int>>()
    val toolbarUpdate: LiveData<Event<Int>> get() = _toolbarUpdate

    private val _onFabClicked = MutableLiveData<Event<Boolean>>()
    val onFabClicked: LiveData<Event<Boolean>> get() = _onFabClicked

    private val _onFabButtonAddNewBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddNewBookClicked: LiveData<Event<Boolean>> get() = _onFabButtonAddNewBookClicked

    private val _onFabButtonAddMultipleNewBookClicked = MutableLiveData<Event<Boolean>>()
    val onFabButtonAddMultipleNewBookClicked: LiveData<Event<Boolean>> get() = _onFabButtonAddMultipleNewBookClicked

    private val _onTitleClicked = MutableLiveData<Event<Boolean>>()
    val onTitleClicked: LiveData<Event<Boolean>> get() = _onTitleClicked

    private val _onAuthorClicked = MutableLiveData<Event<Boolean>>()
    val onAuthorClicked: LiveData<Event<Boolean>> get() = _onAuthorClicked

    /**
     * Holds the id of the last clicked filter; onFinishFilterClick resets it to null.
     */
    private val _onFilterClicked = MutableLiveData<Long>()
    val onFilterClicked: MutableLiveData<Long> get() = _onFilterClicked

    private val _filters = MutableLiveData<List<Filter>>()
    val filters: LiveData<List<Filter>> get() = _filters

    private val _sortedTitle = MutableLiveData<Boolean>()
    val sortedTitle: LiveData<Boolean> get() = _sortedTitle

    private val _sortedAuthor = MutableLiveData<Boolean>()
    val sortedAuthor: LiveData<Boolean> get() = _sortedAuthor

    /**
     * Category names that are toggled on; the list is changed in place by onActiveFilters, and
     * notifyObserver is then called.
     */
    private val _activeFilters = MutableLiveData<MutableList<String>>()
    val activeFilters: LiveData<MutableList<String>> get() = _activeFilters

    /**
     * Ids of the read statuses that are toggled on, compared with Book.readStatus in
     * applyStatusFilter.
     */
    private val _activeStatus = MutableLiveData<MutableList<Int>>()
    val activeStatus: LiveData<MutableList<Int>> get() = _activeStatus

    private val _booksToShow = MutableLiveData<List<Book>>()
    val booksToShow: LiveData<List<Book>> get() = _booksToShow

    private val _booksLibrary = MutableLiveData<List<Book>>()
    val booksLibrary: LiveData<List<Book>> get() = _booksLibrary

    private val _booksFiltered = MutableLiveData<List<Book>>()
    val booksFiltered: LiveData<List<Book>> get() = _booksFiltered

    /**
     * Initializer
     */
    init {
        // Both active lists must be set in initFilters before any stage runs, because the stages
        // read them with !!.
        initScope()
        initFilters()
        // applyStatusFilter reads both flags with !!, so they need starting values; title sorting
        // is the default.
        _sortedTitle.value = true
        _sortedAuthor.value = false
    }

    /**
     * Dispose view model
     */
    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun onUpdateToolbar(value: Int) {
        _toolbarUpdate.value = Event(value)
    }

    /**
     * @param id: [Int] --> Id for library, or 0 for all books
     */
    fun showLibrary(id: Int) {
        val newBookList = mutableListOf<Book>()
        // An id of 0 selects every book in the database instead of one library.
        if (id == 0) {
            booksFromDatabase.value?.let { bookList ->
                bookList.asDomainModel()?.let { newBookList.addAll(it) }
            }
        } else {
            // Collects the books whose roomID matches any room of the matching library; a book
            // found twice is dropped by distinct below.
            librariesFromDatabase.value?.filter { it.id == id }?.forEach { library ->
                library.rooms?.forEach { room ->
                    booksFromDatabase.value?.filter { it.roomID == room.id }?.let { bookList ->
                        bookList.asDomainModel()?.let { newBookList.addAll(it) }
                    }
                }
            }
        }
        _booksLibrary.value = newBookList.distinct()
        // Passes the new library contents through the category and status stages.
        applyFilters()
    }

    private fun initFilters() {
        _activeStatus.value = arrayListOf()
        _activeFilters.value = arrayListOf()
        val listFilters = mutableListOf<Filter>()
        // Each status entry gets its index as its id, so the entry at index 2 becomes filter 2.
        // The "text" value is required through !!, and "img" may be null.
        libraryStatus.forEachIndexed { index, libraryStatus ->
            listFilters.add(Filter(index.toLong(), libraryStatus[index]!!["text"]!!,
                false, libraryStatus[index]!!["img"], false))
        }
        _filters.value = listFilters
    }

    fun addCategoryFilters() {
        // Each category name on a book is looked up by name; names with no matching category add
        // nothing.
        booksFromDatabase.value?.forEach { book ->
            book.categories?.forEach { bookCategory ->
                categoriesFromDatabase.value?.firstOrNull {
                    it.name == bookCategory
                }?.let { category ->
                    val newFilter = Filter(category.id!!.toLong(),
                        category.name!!, category.custom!!)
                    // Equal filters are skipped, so a category that appears on several books is
                    // added only once.
                    if (!_filters.value!!.contains(newFilter))
                        _filters.addNewItem(newFilter)
                }
            }
        }
    }

    /**
     * Called when user clicks on FAB button
     */
    fun onEventFabClick() {
        _onFabClicked.value = Event(true)
    }

    /**
     * Called when user clicks on FAB button Multiple
     */
    fun onFabButtonAddMultipleNewBookClicked() {
        _onFabButtonAddMultipleNewBookClicked.value = Event(true)
    }

    /**
     * Called when user clicks on FAB button Add
     */
    fun onFabButtonAddNewBookClicked() {
        _onFabButtonAddNewBookClicked.value = Event(true)
    }

    /**
     * Called when user clicks on Title button
     */
    fun onEventTitleClick() {
        _onTitleClicked.value = Event(true)
    }

    /**
     * Called when user clicks on Author button
     */
    fun onEventAuthorClick() {
        _onAuthorClicked.value = Event(true)
    }

    /**
     * Sort list by title
     */
    fun sortByTitle() {
        _sortedAuthor.value = false
        _sortedTitle.value = true
        // sortedBy places books with a null title first.
        _booksToShow.value = booksToShow.value?.sortedBy { it.title }
        _booksToShow.notifyObserver()
    }

    /**
     * Sort list by author
     */
    fun sortByAuthor() {
        _sortedAuthor.value = true
        _sortedTitle.value = false
        // Books are keyed by their first author, and a book with a null authors list sorts first.
        _booksToShow.value = booksToShow.value?.sortedBy { it.authors?.get(0) }
        _booksToShow.notifyObserver()
    }

    /**
     * search valor on books for coincidence
     */
    fun searchBookTitle(text: Editable) {
        val bookList = mutableListOf<Book>()
        // Non-empty text searches all database books by title, ignoring case, so "har" matches
        // "Harry". This skips the library and category stages; empty text restores booksLibrary.
        if (text.isNotEmpty()) {
            booksFromDatabase.value?.let { listBooks ->
                val resultFilter = listBooks.filter { it.title?.toUpperCase()?.contains(text.toString().toUpperCase()) == true }
                resultFilter.asDomainModel()?.let { bookList.addAll(it) }
            }
        } else {
            booksLibrary.value?.let { bookList.addAll(it) }
        }
        _booksFiltered.value = bookList.distinct()
        applyStatusFilter()
    }

    /**
     * Toggles the clicked filter and publishes its id
     */
    fun onFilterClicked(filter: Filter) {
        // The read-status filters built in initFilters come first, matched by id; the others are
        // category filters, matched by name. Category ids may overlap status ids, so id and name
        // are matched together.
        val isStatus = _filters.value?.take(libraryStatus.size)?.any { it.id == filter.id && it.name == filter.name } == true
        // Toggles the entry in the matching active list before the filter's checked flag is
        // flipped.
        if (!isStatus)
            onActiveFilters(filter.name)
        else
            onActiveStatus(filter.id.toInt())
        // Flips checked on the stored filter that has the same id and name, not on the passed-in
        // object.
        _filters.value?.firstOrNull { it.id == filter.id && it.name == filter.name }?.checked =
            !_filters.value?.firstOrNull { it.id == filter.id && it.name == filter.name }!!.checked
        _onFilterClicked.value = filter.id
    }

    private fun onActiveFilters(value: String) {
        // Toggle: a name that is absent is added, and one that is present is removed, so two
        // clicks undo each other.
        if (!_activeFilters.value!!.contains(value)) {
            _activeFilters.value?.add(value)
        } else {
            _activeFilters.value?.remove(value)
        }
        _activeFilters.notifyObserver()
    }

    fun applyFilters() {
        val newBookList = mutableListOf<Book>()
        // With no active categories, every library book passes.
        if (activeFilters.value!!.isEmpty()) {
            booksLibrary.value?.let { bookList ->
                newBookList.addAll(bookList)
            }
        } else {
            // A book passes if it has any active category. If "Drama" and "Poetry" are both
            // active, a book with both is added twice; distinct then keeps one copy.
            activeFilters.value!!.forEach { filter ->
                booksLibrary.value?.forEach { book ->
                    if (book.categories?.contains(filter) == true) {
                        newBookList.add(book)
                    }
                }
            }
        }
        _booksFiltered.value = newBookList.distinct()
        // The status stage must run after booksFiltered is updated, because it reads that list.
        applyStatusFilter()
    }

    private fun onActiveStatus(id: Int) {
        // Works the same toggle as onActiveFilters, on status ids.
        if (!activeStatus.value!!.contains(id)) {
            _activeStatus.value?.add(id)
        } else {
            _activeStatus.value?.remove(id)
        }
        _activeStatus.notifyObserver()
    }

    fun applyStatusFilter() {
        val bookList = mutableListOf<Book>()

        // Keeps books whose readStatus equals any active id; with none active, all of
        // booksFiltered passes.
        if (activeStatus.value!!.isNotEmpty()) {
            val filterStatus = activeStatus.value
            filterStatus!!.forEach { id ->
                booksFiltered.value?.forEach { book ->
                    if (book.readStatus == id)
                        bookList.add(book)
                }
            }
        } else {
            booksFiltered.value?.let { books -> bookList.addAll(books) }
        }

        _booksToShow.value = bookList.distinct()

        // Reapplies the chosen sort to the list just written, because each stage rebuilds the list
        // in filter order.
        if (sortedTitle.value!!)
            sortByTitle()
        if (sortedAuthor.value!!)
            sortByAuthor()
    }

    fun onFinishFilterClick() {
        // Clearing the value means the last click is not published again after it has been
        // handled.
        _onFilterClicked.value = null
    }

    companion object {
        private const val TAG = "LibraryViewModel"
    }
}
