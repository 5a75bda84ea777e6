/*
 * Runs a two-step password recovery: first ask the server to send a code to an email, then reset
 * the password with that code and a new password. The input methods only wrap the user's values in
 * Events for the view to check. recoveryPasswordStart and onResetPasswordServer make the server
 * calls on the coroutine scope delegated through Scope. They post the results back on the main
 * thread as state changes and one-shot events. The scope is started in init and cancelled in
 * onCleared.
 */
package es.selsaren.q.applibros.screens.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.bindings.ViewState
import es.selsaren.q.applibros.models.EmailBody
import es.selsaren.q.applibros.models.PasswordRecoveryBody
import es.selsaren.q.applibros.network.LoginApi
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model for Recovery Password
 */
class RecoveryPasswordViewModel(private val email: String?) : ViewModel(),Scope by Scope.ImplementJob() {
    companion object{
        private const val TAG = "RecoveryPasswordViewMod"
    }

    /**
     * Events and data
     */
    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Each private mutable holder is exposed through a read-only LiveData getter, so only this
     * class can post values.
     */
    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * Progress of the password reset call: WAITING_RESPONSE while pending, then AUTHENTICATED or
     * UNAUTHENTICATED.
     */
    private val _authenticationState = MutableLiveData<AuthenticationState>()
    val authenticationState: LiveData<AuthenticationState>
        get() = _authenticationState

    /**
     * Progress of the code request call; onResetPasswordServer also sets it to WAITING_RESPONSE
     * and only clears it when that call throws.
     */
    private val _userAuthentication = MutableLiveData<AuthenticationState>()
    val userAuthentication: LiveData<AuthenticationState>
        get() = _userAuthentication

    /**
     * Carries the raw email unchecked; nothing in this class validates it.
     */
    private val _eventEmailValidationOnRequestCode = MutableLiveData<Event<String>>()
    val eventEmailValidationOnRequestCode: LiveData<Event<String>>
        get() = _eventEmailValidationOnRequestCode

    /**
     * Holds the HTTP status of a failed code request, for example Event(404).
     */
    private val _eventErrorEmailValidation = MutableLiveData<Event<Int>>()
    val eventErrorEmailValidation: LiveData<Event<Int>>
        get() = _eventErrorEmailValidation

    private val _eventEmailValidationSuccessful = MutableLiveData<Event<String>>()
    val eventEmailValidationSuccessful: LiveData<Event<String>>
        get() = _eventEmailValidationSuccessful

    /**
     * Observers must read the keys "code", "pass" and "repeatPass" exactly as built in
     * onResetPassword.
     */
    private val _eventValidateNewPassword = MutableLiveData<Event<Map<String,String>>>()
    val eventValidateNewPassword: LiveData<Event<Map<String,String>>>
        get() = _eventValidateNewPassword

    private val _eventPasswordResetSuccessful = MutableLiveData<Event<Boolean>>()
    val eventPasswordResetSuccessful : LiveData<Event<Boolean>>
        get() = _eventPasswordResetSuccessful

    private val _eventErrorOnResetPassword = MutableLiveData<Event<Int>>()
    val eventErrorOnResetPassword : LiveData<Event<Int>>
        get() = _eventErrorOnResetPassword

    /**
     * Methods
     */
    init {
        // Must run before any launch call, since both server methods launch on this scope.
        initScope()  //Initialize coroutine scope for the server requests
        _viewState.value = ViewState.ENABLE
        _userAuthentication.value = AuthenticationState.UNAUTHENTICATED
        _authenticationState.value = AuthenticationState.UNAUTHENTICATED
    }

    override fun onCleared() {
        // Cancelling here stops pending requests from posting to LiveData after the ViewModel is
        // cleared.
        cancelScope() //Kill coroutine scope
        super.onCleared()
    }

    fun onRequestCodeForRecoverPassword (emailRequested:String){
        _eventEmailValidationOnRequestCode.value = Event(emailRequested)
    }

    fun onResetPassword(codeReceived:String,newPassword: String,newPasswordRepeat: String){
        _eventValidateNewPassword.value = Event(
            mapOf(
                "code" to codeReceived,
                "pass" to newPassword,
                "repeatPass" to newPasswordRepeat))
    }

    fun disableViews(){
        _viewState.value =ViewState.DISABLE
    }

    fun enableViews(){
        _viewState.value =ViewState.ENABLE
    }

    /**
     * State moves to WAITING_RESPONSE before the launch, so observers see the pending state before
     * the request starts.
     */
    fun recoveryPasswordStart(email: String){
        _userAuthentication.value = AuthenticationState.WAITING_RESPONSE
        this.launch{
            val loginRequest = LoginApi.retrofitService.recoverPasswordStart(EmailBody(email))
            try{
                val loginResult = loginRequest.await()
                // LiveData.value must be set from the main thread, so results are posted inside
                // the Main context.
                withContext(Dispatchers.Main) {  //Switch to main thread (UI Thread)
                    if (loginResult.isSuccessful){
                        _eventEmailValidationSuccessful.value = Event(email)
                        _userAuthentication.value = AuthenticationState.AUTHENTICATED
                    }else{
                        _userAuthentication.value = AuthenticationState.UNAUTHENTICATED
                        _eventErrorEmailValidation.value = Event(loginResult.code())
                    }

                }
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    _userAuthentication.value = AuthenticationState.UNAUTHENTICATED
                }
            }
        }
    }

    /**
     * Sends the email given to the constructor, not one passed here. If it is null, nothing is
     * launched and both states stay at WAITING_RESPONSE.
     */
    fun onResetPasswordServer(code:String,pass:String,repeatPass:String){
        _authenticationState.value = AuthenticationState.WAITING_RESPONSE
        _userAuthentication.value = AuthenticationState.WAITING_RESPONSE
        email?.let {
            this.launch {
                // PasswordRecoveryBody takes its arguments in the order email, pass, repeatPass,
                // code.
                val loginRequest = LoginApi.retrofitService.recoverPassword(PasswordRecoveryBody(it,pass,repeatPass,code))
                try{
                    val loginResult = loginRequest.await()
                    withContext(Dispatchers.Main){
                        if(loginResult.isSuccessful){
                            _eventPasswordResetSuccessful.value = Event(true)
                            _authenticationState.value = AuthenticationState.AUTHENTICATED
                        }else{
                            // Posts the HTTP status of the failed reset, for example Event(400),
                            // then marks the reset UNAUTHENTICATED.
                            _eventErrorOnResetPassword.value = Event(loginResult.code())
                            _authenticationState.value = AuthenticationState.UNAUTHENTICATED
                        }
                    }
                }catch (t: Throwable) {
                    // Both states were set to WAITING_RESPONSE at the start of this method, so
                    // both are reset here.
                    withContext(Dispatchers.Main) {
                        _authenticationState.value = AuthenticationState.UNAUTHENTICATED
                        _userAuthentication.value = AuthenticationState.UNAUTHENTICATED
                    }
                }
            }
        }
    }
}
