/*
 * Backs a profile screen. It exposes the stored user as LiveData and copies the token, name, email
 * and photo from the local user DAO once, at construction. A single edit/save button switches the
 * view between enabled and disabled. A chosen picture is kept as Base64 in imgProfile, which
 * startSavingToNetwork sends with the new name and surname under the stored token. Save progress
 * goes out through apiStatus, and the result through separate success and error events. The Scope
 * delegate is set up in init and cancelled in onCleared.
 */
package es.selsaren.q.applibros.screens.account

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.bindings.ApiStatus
import es.selsaren.q.applibros.bindings.ViewState
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.database.user.UserDatabaseItem
import es.selsaren.q.applibros.database.user.asDomainModel
import es.selsaren.q.applibros.models.Me
import es.selsaren.q.applibros.network.UserInformationApi
import es.selsaren.q.applibros.network.getUserFromNetwork
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.getSomeString
import es.selsaren.q.applibros.utils.imageUriToBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProfileViewModel(
    private val userDatabase: UserDatabaseDao, private val application: Application
) : ViewModel(), Scope by Scope.ImplementJob() {

    companion object {
        private const val TAG = "MyProfileViewModel"
    }

    /**
     * Follows the DAO directly, so it tracks later database changes, unlike the one-time copies
     * that initializeData makes.
     */
    val liveUser: LiveData<UserDatabaseItem> = userDatabase.getLiveUser()

    private val _apiStatus = MutableLiveData<ApiStatus>()
    val apiStatus: LiveData<ApiStatus>
        get() = _apiStatus

    private var _email = MutableLiveData<String>()
    val email: LiveData<String>
        get() = _email

    private var _photo = MutableLiveData<String>()
    val photo: LiveData<String>
        get() = _photo

    private var _completeName = MutableLiveData<String>()
    val completeName: LiveData<String>
        get() = _completeName

    private var _eventEdit = MutableLiveData<Event<Boolean>>()
    val eventEdit: LiveData<Event<Boolean>>
        get() = _eventEdit

    val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    private val _eventCamera = MutableLiveData<Event<Boolean>>()
    val eventCamera: LiveData<Event<Boolean>>
        get() = _eventCamera

    private var _imgProfile = MutableLiveData<String>()
    val imgProfile: LiveData<String>
        get() = _imgProfile

    private var _eventSave = MutableLiveData<Event<Boolean>>()
    val eventSave: LiveData<Event<Boolean>>
        get() = _eventSave

    private var _eventSaveSuccessful = MutableLiveData<Event<Boolean>>()
    val eventSaveSuccessful: LiveData<Event<Boolean>>
        get() = _eventSaveSuccessful

    private var _eventSaveError = MutableLiveData<Event<Boolean>>()
    val eventSaveError: LiveData<Event<Boolean>>
        get() = _eventSaveError

    /**
     * Set only inside the coroutine started by initializeData; startSavingToNetwork reads it, so
     * that coroutine must have finished first.
     */
    lateinit var tokenApi: String

    /**
     * initScope is called before initializeData launches its coroutine on that scope.
     */
    init {
        initScope()
        _viewState.value = ViewState.DISABLE
        initializeData()
    }

    /**
     * Cancels coroutines started through this class's launch, including a save that is still in
     * progress.
     */
    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun onEventCameraClicked() {
        _eventCamera.value = Event(true)
    }

    private fun onEventApiWaiting() {
        _apiStatus.value = ApiStatus.LOADING
    }

    private fun onEventApiDone() {
        _apiStatus.value = ApiStatus.DONE
    }

    // Fills the profile fields from the stored user
    private fun initializeData() {
        launch {
            val user = userDatabase.getUser().asDomainModel()
            // Each !! throws on a null field. A stored user without a token stops every assignment
            // that follows.
            tokenApi = user.token!!
            _completeName.value = user.completeName!!
            _email.value = user.email!!
            _photo.value = user.photo!!
        }
    }

    fun getImageBase64(context: Context, uri: Uri) {
        // A null conversion result throws here instead of clearing imgProfile.
        _imgProfile.value = imageUriToBase64(context, uri)!!
    }

    /**
     * Compares the button's current label text with the resource strings. The edit label enables
     * the view and fires eventEdit. The save label fires eventSave and disables the view. Any
     * other label does nothing.
     */
    fun onEventButtonEditSave(value: String) {
        if (value == getSomeString(application, R.string.btn_edit)) {
            _eventEdit.value = Event(true)
            _viewState.value = ViewState.ENABLE
        } else if (value == getSomeString(application, R.string.btn_save)) {
            _eventSave.value = Event(true)
            _viewState.value = ViewState.DISABLE
        }
    }

    fun startSavingToNetwork(name: String, surname: String) {
        onEventApiWaiting()

        // Only name, imgProfile and surname are filled in. imgProfile.value is null when no
        // picture has been chosen.
        val newUserInfo = Me(
            null, null, null, null,
            name,
            imgProfile.value,
            surname,
            null, null, null
        )

        launch {
            val imageRequest =
                UserInformationApi.retrofitService.postUserInformation(
                    tokenApi,
                    newUserInfo
                )
            try {
                // await suspends until the response arrives. An exception it throws skips
                // onEventApiDone, and the outer catch posts eventSaveError.
                val listResult = imageRequest.await()
                // Switches to the main dispatcher before assigning LiveData.value, which must be
                // set on the main thread.
                withContext(Dispatchers.Main) {
                    onEventApiDone()
                }
                try {
                    // A response that isn't successful posts eventSaveError. On success,
                    // eventSaveSuccessful is posted before getUserFromNetwork is started.
                    if (listResult.isSuccessful) {
                        _eventSaveSuccessful.value = Event(true)
                        getUserFromNetwork(viewModelScope)
                    } else {
                        _eventSaveError.value = Event(true)
                    }
                } catch (e: Throwable) {
                    _eventSaveError.value = Event(true)
                }
            } catch (e: Throwable) {
                _eventSaveError.value = Event(true)
            }
        }
    }
}
