/*
 * Backs a screen that creates or edits a library and sends it to the network API. The UI fills
 * `libraryToEdit` and picks an `Address`, then calls `onEventSave` to emit a one-shot save event.
 * The UI then calls `onLibrarySaveFromNetwork`, which sends a PUT when the edited library has an
 * id and a POST otherwise. The HTTP status code, or -1 on an exception, comes back through
 * `onResultSaveLibraryFromNetwork`. Coroutines run in this ViewModel's `Scope`, started in `init`
 * and cancelled in `onCleared`.
 */
package es.selsaren.q.applibros.screens.addlibrary

import android.content.Context
import android.location.Address
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.library.asDomainModel
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.UpdateLibraryBody
import es.selsaren.q.applibros.network.BookApi
import es.selsaren.q.applibros.network.getLibrariesFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.imageUriToBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewLibraryViewModel (
        internal val libraryId: Int,
        private val userDatabase: UserDatabaseDao,
        private val libraryDataSrouce: LibraryDatabaseDao
) : ViewModel() , Scope by Scope.ImplementJob() {

    /**
     * Read once at construction: if no token is stored, an empty string is sent with every
     * request.
     */
    val tokenApi = prefs.token ?: ""

    /**
     * Library live data that's retrieved from the local database
     */
    val library = libraryDataSrouce.getLibrary(libraryId)

    /**
     * Seeded in `init` from a default `LibraryDatabaseItem`, so it holds a value from the start.
     * The `!!` calls in `onLibrarySaveFromNetwork` depend on it never being set to null.
     */
    var libraryToEdit = MutableLiveData<Library>()

    private var _email= MutableLiveData<String>()
    val email: LiveData<String>
        get() = _email

    private var _libraryAddress= MutableLiveData<Address>()
    val libraryAddress: LiveData<Address>
        get() = _libraryAddress

    private val _onCameraClicked = MutableLiveData<Event<Boolean>>()
    val onCameraClicked: LiveData<Event<Boolean>>
        get() = _onCameraClicked

    private val _onSaveButtonClicked = MutableLiveData<Event<Boolean>>()
    val onSaveButtonClicked: LiveData<Event<Boolean>>
        get() = _onSaveButtonClicked

    private val _onResultSaveLibraryFromNetwork = MutableLiveData<Event<Int>>()
    val onResultSaveLibraryFromNetwork: LiveData<Event<Int>>
        get() = _onResultSaveLibraryFromNetwork

    /**
     * `initScope` must come before `initializeData`, because `initializeData` calls `launch` on
     * that scope.
     */
    init {
        initScope()
        libraryToEdit.value = LibraryDatabaseItem().asDomainModel()
        initializeData()
    }

    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    private fun initializeData() {
        launch {
            val user= userDatabase.getUser()
            _email.value = user.email
        }
    }

    /**
     * Sets `thumbnail` on the current object rather than assigning a new value, so observers of
     * `libraryToEdit` are not notified of the change.
     */
    fun getImageBase64(context: Context, uri: Uri) {
        libraryToEdit.value?.thumbnail =
                imageUriToBase64(context, uri)
    }


    fun onAddAddress(address: Address) {
        _libraryAddress.value = address
    }

    fun onEventCameraClicked() {
        _onCameraClicked.value = Event(true)
    }

    fun onEventSave() {
        _onSaveButtonClicked.value = Event(true)
    }

    fun onLibrarySaveFromNetwork() {
        // A non-null `id` means an update. A null address becomes "". Country and postal code come
        // from the picked `Address` and stay null if none was picked.
        if(libraryToEdit.value?.id != null) onUpdateLibraryFromNetwork(
                UpdateLibraryBody(
                        libraryToEdit.value!!.name,
                        if (libraryToEdit.value!!.address==null) "" else libraryToEdit.value!!.address,
                        libraryToEdit.value!!.latitude,
                        libraryToEdit.value!!.longitude,
                        libraryAddress.value?.countryName,
                        libraryAddress.value?.postalCode, libraryToEdit.value!!.thumbnail)
        )
        else onSaveNewLibraryFromNetwork(libraryToEdit.value!!)
    }

    private fun onUpdateLibraryFromNetwork(requestBody: UpdateLibraryBody) {
        launch {
            // The URL uses the constructor's `libraryId`, not the `id` of the edited library.
            val getPropertiesDeferred= BookApi.retrofitService.putLibrary(tokenApi, libraryId, requestBody)
            // Coroutine that will be canceled when the ViewModel is cleared.
            try {
                val response= getPropertiesDeferred.await()
                // Only a successful response refreshes libraries, and that refresh is handed
                // `GlobalScope`. The status code is reported either way, so a 401 arrives as an
                // `Event` of 401, not as an exception.
                if (response.isSuccessful) getLibrariesFromNetwork(GlobalScope)
                withContext(Dispatchers.Main){
                    _onResultSaveLibraryFromNetwork.value= Event(response.code())
                }

            }catch (e: Throwable){
                withContext(Dispatchers.Main){
                    // -1 signals that the request could not be completed
                    _onResultSaveLibraryFromNetwork.value= Event(-1)
                }
                // Reached for any `Throwable` from the `await` call or the refresh, so callers see
                // -1 rather than a status code.
                Log.d(TAG, "savingToNetwork: " + e.message)
            }
        }

    }

    private fun onSaveNewLibraryFromNetwork(libraryDatabaseItem: Library) {
        launch {
            val getPropertiesDeferred= BookApi.retrofitService.postLibrary(tokenApi, libraryDatabaseItem)
            // Coroutine that will be canceled when the ViewModel is cleared.
            try {
                val response= getPropertiesDeferred.await()
                // Same flow as the update path: refresh only on success, then deliver the status
                // code on the main dispatcher.
                if (response.isSuccessful) getLibrariesFromNetwork(GlobalScope)
                withContext(Dispatchers.Main){
                    _onResultSaveLibraryFromNetwork.value= Event(response.code())
                }

            }catch (e: Throwable){
                withContext(Dispatchers.Main){
                    // -1 signals that the request could not be completed
                    _onResultSaveLibraryFromNetwork.value= Event(-1)
                }
                Log.d(TAG, "savingToNetwork: " + e.message)
            }
        }
    }

    companion object {
        private const val TAG = "NewLibraryViewModel"
    }
}
