/*
 * Drives the screen that creates or edits one room of a library and saves it to the server. It
 * reads the library, all books and the room from the local database as LiveData, and merges the
 * library and room names into a toolbar title. The screen fills the mutable room object
 * `roomToEdit` through data binding. A POST for a new room or a PUT for an existing one then sends
 * that object, and bookshelf positions go out with their own PUT. Every network call runs in the
 * delegated `Scope`, which is started in `init` and cancelled in `onCleared`. Each call reports
 * back on the main thread as an `Event` carrying the HTTP status code, or -1 when the request
 * threw.
 */
package es.selsaren.q.applibros.screens.addroom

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
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.database.room.asDomainModel
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.Room
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.imageUriToBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A `roomId` above zero puts the screen in edit mode, and zero or below means a new room. `roomId`
 * is a `Long`, but it is narrowed with `toInt()` wherever it reaches the DAO or the API.
 */
class NewRoomViewModel(
        private val roomId: Long,
        private val libraryId: Int,
        private val roomDataSource: RoomDatabaseDao,
        private val userDataSource: UserDatabaseDao,
        private val bookDataSource: BookDatabaseDao,
        private val libraryDataSource: LibraryDatabaseDao) : ViewModel(), Scope by Scope.ImplementJob() {
    /**
     * Read once at construction and sent with every request. It falls back to an empty string when
     * no token is stored.
     */
    private val tokenApi = prefs.token ?: ""
    /* -------------------------------------------------------------------------
     * ---- Data retrieved from Database
     * -------------------------------------------------------------------------
     */
    val library: LiveData<LibraryDatabaseItem> = libraryDataSource.getLibrary(libraryId)
    /**
     * Holds every stored book, not just this room's; `loadRoomBooks` narrows it down.
     */
    val books: LiveData<List<BookDatabaseItem>> = bookDataSource.getBooks()
    /**
     * In create mode no stored room matches this id, so this LiveData carries no room name.
     */
    val roomDB: LiveData<RoomDatabaseItem> = roomDataSource.getRoom(roomId.toInt())
    /* -------------------------------------------------------------------------
     * ---- Data obtained from binding assigned to room to edit
     * -------------------------------------------------------------------------
     */
    var roomToEdit = MutableLiveData<Room>() // Room for edit live data's
    // Toolbar Title
    val titleToolbar = MediatorLiveData<String>()
    /* -------------------------------------------------------------------------
     * ---- Data to pass into binding
     * -------------------------------------------------------------------------
     */
    private val _roomBooks = MutableLiveData<List<BookDatabaseItem>>()
    /**
     * Set only by `loadRoomBooks`, to the books whose `roomID` equals this screen's `roomId`.
     */
    val roomBooks: LiveData<List<BookDatabaseItem>>
        get() = _roomBooks

    private val _emailUser = MutableLiveData<String>()
    val emailUser: LiveData<String>
        get() = _emailUser
    private val _libraryName = MutableLiveData<String>()
    val libraryName: LiveData<String>
        get() = _libraryName
    private val _libraryImg = MutableLiveData<String>()
    val libraryImg: LiveData<String>
        get() = _libraryImg

    // Disable button save
    private val _enableSaving = MutableLiveData<Boolean>()
    /**
     * Starts as true in `init` and is toggled only by the two `onEvent…Saving` methods.
     */
    val enableSaving: LiveData<Boolean>
        get() = _enableSaving

    /* -------------------------------------------------------------------------
     * ---- Handling the case when user press camera fab button
     * -------------------------------------------------------------------------
     */
    private val _onCameraClicked = MutableLiveData<Event<Boolean>>()
    /**
     * Each click posts a new `Event` instance, so the observer gets a separate value per click.
     */
    val onCameraClicked: LiveData<Event<Boolean>>
        get() = _onCameraClicked

    /* -------------------------------------------------------------------------
     * ---- Handling the case when user pressed save button
     * -------------------------------------------------------------------------
     */
    private val _onSaveButtonClicked = MutableLiveData<Event<Boolean>>()
    val onSaveButtonClicked: LiveData<Event<Boolean>>
        get() = _onSaveButtonClicked

    // Handling the case results from network
    private val _onResultSaveRoomFromNetwork = MutableLiveData<Event<Int>>()
    /**
     * Carries the HTTP status code of the save, or -1 when the request failed without a response.
     */
    val onResultSaveRoomFromNetwork: LiveData<Event<Int>>
        get() = _onResultSaveRoomFromNetwork
    private val _onResultNewBookshelfPositionFromNetwork = MutableLiveData<Event<Int>>()
    /**
     * Uses the same coding as the save result: the HTTP code, or -1 on an exception.
     */
    val onResultNewBookshelfPositionFromNetwork: LiveData<Event<Int>>
        get() = _onResultNewBookshelfPositionFromNetwork

    /* -------------------------------------------------------------------------
    * ---- init block
    * ------------------------------------------------------------------------
    */
    init {
        // Must run before any `launch` below, since every coroutine here is started in this scope.
        initScope()
        // Starts from a default database item converted to the domain model, so `roomToEdit.value`
        // is never null. This lets the `!!` in the save calls hold.
        roomToEdit.value = RoomDatabaseItem().asDomainModel()
        _enableSaving.value = true
        // The title is built from whichever source emits first, and the second one completes it,
        // so the result is "library / room" in either order. If library "Casa" arrives first the
        // title is "Casa", and room "Salón" then makes it "Casa / Salón". If the room comes first,
        // the title goes "Salón" and then "Casa / Salón".
        titleToolbar.addSource(roomDB){
            if(titleToolbar.value != null){
                // A room without a name, as in create mode, leaves the title as it is.
                if(it?.name != null) titleToolbar.value = "${titleToolbar.value} / ${it.name}"
            } else {
                titleToolbar.value = it?.name
            }
            // Removing the source after its first value keeps later database updates from
            // appending the name a second time.
            titleToolbar.removeSource(roomDB)
        }
        titleToolbar.addSource(library){
            if(titleToolbar.value != null){
                titleToolbar.value = "${it?.name} / ${titleToolbar.value}"
            } else {
                titleToolbar.value = it?.name
            }
            // Same one-shot removal as for the room, so the library name is prepended only once.
            titleToolbar.removeSource(library)
        }
    }

    override fun onCleared() {
        // Cancels coroutines launched in this scope; the library refresh started in `GlobalScope`
        // is not affected.
        cancelScope()
        super.onCleared()
    }

    /* -------------------------------------------------------------------------
     * ---- Different events
     * ------------------------------------------------------------------------
     */
    fun loadRoomBooks() {
        // Reads the current snapshot of `books`. If that LiveData has not delivered a value yet,
        // `roomBooks` becomes null.
        _roomBooks.value = books.value?.filter {
            it.roomID == roomId.toInt()
        }
    }

    fun getUserAndLibraryData(){
        // Queries the user DAO directly rather than through LiveData.
        _emailUser.value = userDataSource.getUser().email
        // A library without a photo leaves the header image empty.
        _libraryImg.value = library.value?.thumbnail
        // Like the thumbnail, this is null if `library` has not loaded yet.
        _libraryName.value = library.value?.name
    }

    fun getImageBase64(context: Context, uri: Uri){
        // Mutates the existing room object instead of assigning a new value, so observers of
        // `roomToEdit` are not notified of the new photo.
        roomToEdit.value?.photo = imageUriToBase64(context, uri)
    }

    fun onEventDisableSaving(){
        _enableSaving.value = false
    }

    fun onEventEnableSaving(){
        _enableSaving.value = true
    }

    fun onEventCameraClicked(){
        _onCameraClicked.value = Event(true)
    }

    /**
     * Only signals the click. The screen is expected to call `onSaveRoomFromNetwork` after
     * handling it.
     */
    fun onEventSaveButtonClicked(){
        _onSaveButtonClicked.value = Event(true)
    }

    /**
     * Both branches send `roomToEdit` exactly as the binding left it.
     */
    fun onSaveRoomFromNetwork(name: String, description: Editable?){
        if(roomId > 0){// There is editing operate
            launch {
                // Launch io request
                val request = BookApi.retrofitService.putRoom(
                        tokenApi, libraryId, roomId.toInt(), roomToEdit.value!!
                )
                try {
                    // `await` throws on connection errors, which sends control to the catch block
                    // and the -1 result.
                    val result = request.await()
                    if(result.isSuccessful){
                        // The refresh outlives this screen, which closes on the result.
                        getLibrariesFromNetwork(GlobalScope)
                    }
                    // Setting a LiveData `value` must happen on the main thread, hence the switch
                    // to `Dispatchers.Main`.
                    withContext(Dispatchers.Main){
                        // Non-success codes are posted too, so the screen decides how to react to
                        // each status.
                        _onResultSaveRoomFromNetwork.value = Event(result.code())
                    }
                } catch (e: Throwable){
                    withContext(Dispatchers.Main){
                        _onResultSaveRoomFromNetwork.value = Event(-1)
                    }
                    Log.d("NewRoomViewModel", "startSavingToNetwork: ${e.message}")
                }
            }
        } else {// New entry
            // The POST carries no room id; `libraryId` alone places the new room.
            launch {
                // Launch io request
                val request = BookApi.retrofitService.postRoom(
                        tokenApi, libraryId, roomToEdit.value!!
                )
                try {
                    val result = request.await()
                    if(result.isSuccessful){
                        // Refreshes libraries only on success, just as the edit branch does.
                        getLibrariesFromNetwork(GlobalScope)
                    }
                    withContext(Dispatchers.Main){
                        _onResultSaveRoomFromNetwork.value = Event(result.code())
                    }
                } catch (e: Throwable){
                    withContext(Dispatchers.Main){
                        _onResultSaveRoomFromNetwork.value = Event(-1)
                    }
                    Log.d("NewRoomViewModel", "startSavingToNetwork: ${e.message}")
                }
            }
        }
    }

    /**
     * Needs `roomToEdit` to hold an id and `bookshelf` to have an id, because both are unwrapped
     * with `!!` to build the request path.
     */
    fun onUpdateBookshelfPositionFromNetwork(bookshelf: Bookshelf){
        launch {
            // The body is a copy with a null id, while the shelf id travels in the path. Name,
            // position, thumbnail and x/y are sent exactly as given.
            val asyncRequest = BookApi.retrofitService.putBookshelf(
                tokenApi,
                libraryId,
                roomToEdit.value!!.id!!,
                bookshelf.id!!,
                Bookshelf(
                    null, bookshelf.name, bookshelf.position,
                    bookshelf.thumbnail, bookshelf.x, bookshelf.y
                )
            )
            try {// Start request
                val result = asyncRequest.await()
                // Any HTTP code, successful or not, is forwarded unchanged to the screen.
                withContext(Dispatchers.Main){// Send event
                    _onResultNewBookshelfPositionFromNetwork.value = Event(result.code())
                }
            } catch (e: Throwable){// Manage connection error
                withContext(Dispatchers.Main){
                    _onResultNewBookshelfPositionFromNetwork.value = Event(-1)
                }
                Log.d("NewRoomViewModel", "startUpdatingBookshelfPosition: ${e.message}")
            }
        }
    }

    /* -------------------------------------------------------------------------
     * ---- Companion object
     * ------------------------------------------------------------------------
     */
    companion object {
        private const val TAG = "NewRoomViewModel"
    }
}
