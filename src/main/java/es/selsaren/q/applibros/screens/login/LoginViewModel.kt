/*
 * Drives the login screen: button handlers publish events for the screen, and the Google, Facebook
 * and email/password flows call the login API. A Google or Facebook login that answers 404 falls
 * back to registration with the same body. A successful login or registration records the login
 * type, keeps the response's t and r values in LiveData and in prefs, and moves
 * authenticationStateLiveData to authenticated. Failures move it to unauthenticated or invalid
 * and, for social logins, sign out of the provider. The device ID that the login bodies carry
 * arrives asynchronously from Firebase Messaging during init, and addUserToDatabase reads the
 * results of a finished login.
 */
package es.selsaren.q.applibros.screens.login

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.bindings.ViewState
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.database.user.UserDatabaseItem
import es.selsaren.q.applibros.database.user.UserDatabaseStateLiveData
import es.selsaren.q.applibros.models.EmailBody
import es.selsaren.q.applibros.models.EmailPassBodyLoginBody
import es.selsaren.q.applibros.models.EmailPassBodyRegistrationBody
import es.selsaren.q.applibros.models.FacebookLoginBody
import es.selsaren.q.applibros.models.GoogleLoginBody
import es.selsaren.q.applibros.network.LoginApi
import es.selsaren.q.applibros.network.UserInformationApi
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import es.selsaren.q.applibros.utils.currentDay

import kotlinx.coroutines.launch

/**
 * Built with the user DAO, the two shared state holders and a Google client.
 * authenticationStateLiveData is public so the screen can observe the same instance this class
 * drives, while the database state holder is only written here.
 */
class LoginViewModel(
    private val userDatabase: UserDatabaseDao,
    val authenticationStateLiveData: AuthenticationStateLiveData,
    private val userDatabaseStateLiveData: UserDatabaseStateLiveData,
    private val mGoogleSignInClient: GoogleSignInClient
) : ViewModel(), Scope by Scope.ImplementJob() {


    /**
     * Created in initFacebook during init, and it is the instance LoginManager's callback is
     * registered on. The screen has to forward Facebook activity results to this same object, or
     * none of the callbacks below fire.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * Assigned only when the Firebase token fetch succeeds, so reading it earlier throws. The
     * Google and Facebook paths check isInitialized first. The email paths read it inside their
     * try blocks, where that exception ends up as eventInvalidAuthentication.
     */
    lateinit var deviceIdLogin: String


    companion object{
        private const val TAG = "LoginViewModel"
    }

    //Events
    private val _eventGoogleSignin = MutableLiveData<Event<Boolean>>()
    val eventGoogleSignin: LiveData<Event<Boolean>>
        get() = _eventGoogleSignin

    private val _eventGoogleError = MutableLiveData<Event<Boolean>>()
    val eventGoogleError: LiveData<Event<Boolean>>
        get() = _eventGoogleError

    private val _eventFacebookSignin = MutableLiveData<Event<Boolean>>()
    val eventFacebookSignin: LiveData<Event<Boolean>>
        get() = _eventFacebookSignin

    /**
     * Carries the raw login form as a map with the keys "email" and "pass"; observers must read
     * those exact keys.
     */
    private val _eventLoginValidation = MutableLiveData<Event<Map<String, String>>>()
    val eventLoginValidation: LiveData<Event<Map<String, String>>>
        get() = _eventLoginValidation

    /**
     * Carries the HTTP status of the first email step, which is 400 or any other non-200 code.
     */
    private val _eventErrorOnValidateEmailIntoServer = MutableLiveData<Event<Int>>()
    val eventErrorOnValidateEmailIntoServer: LiveData<Event<Int>>
        get() = _eventErrorOnValidateEmailIntoServer

    /**
     * Carries the HTTP status of the second email step, for any code other than 200.
     */
    private val _eventErrorLoginEmailIntoServer = MutableLiveData<Event<Int>>()
    val eventErrorLoginEmailIntoServer: LiveData<Event<Int>>
        get() = _eventErrorLoginEmailIntoServer

    /**
     * Carries the registration form under the keys "email", "name", "lastName", "pass" and
     * "repeatPass".
     */
    private val _eventOnValidateRegistration = MutableLiveData<Event<Map<String, String>>>()
    val eventOnValidateRegistration: LiveData<Event<Map<String, String>>>
        get() = _eventOnValidateRegistration

    /**
     * Carries the HTTP status of a failed email registration.
     */
    private val _eventErrorRegistrationEmailIntoServer = MutableLiveData<Event<Int>>()
    val eventErrorRegistrationEmailIntoServer: LiveData<Event<Int>>
        get() = _eventErrorRegistrationEmailIntoServer

    /**
     * Not wrapped in Event, so it keeps the last successful login type. addUserToDatabase reads it
     * later to fill loginType and to pick a sign-out path.
     */
    private val _eventLoginType = MutableLiveData<LoginType>()
    val eventLoginType: LiveData<LoginType>
        get() = _eventLoginType


    //Live Data
    private val _t = MutableLiveData<String>()
    /**
     * Set from the response body's t field on every successful login or registration. The same
     * text is saved as prefs.token and later passed to getUserInformation.
     */
    val t: LiveData<String>
        get() = _t

    private val _r = MutableLiveData<String>()
    /**
     * Set from the response body's r field alongside t, and saved as prefs.refreshToken.
     */
    val r: LiveData<String>
        get() = _r


    private val _eventRegistration = MutableLiveData<Event<Boolean>>()
    val eventRegistration: LiveData<Event<Boolean>>
        get() = _eventRegistration


    private val _eventRecoverPassword = MutableLiveData<Event<Boolean>>()
    val eventRecoverPassword: LiveData<Event<Boolean>>
        get() = _eventRecoverPassword

    private val _eventTermsAndConditions = MutableLiveData<Event<Boolean>>()
    val eventTermsAndConditions: LiveData<Event<Boolean>>
        get() = _eventTermsAndConditions

    private val _viewState = MutableLiveData<ViewState>()
    /**
     * Starts as ENABLE from init. The Facebook cancel, error and missing-device-ID paths set it
     * back to ENABLE.
     */
    val viewState: LiveData<ViewState>
        get() = _viewState


    /**
     * The order matters: the token request starts before any login handler can need deviceIdLogin,
     * and initFacebook must run before a Facebook result can arrive, because it creates
     * callbackManager.
     */
    init {
        initScope()
        getFirebaseToken()
        enableViews()
        initFacebook()
        changeGradleDebug()

    }


    override fun onCleared() {
        // Pairs with initScope in init, so coroutines started by launch here are tied to the
        // ViewModel's lifetime.
        cancelScope()
        super.onCleared()
    }


    private fun changeGradleDebug() {
    }

    private fun getFirebaseToken() {
        // The request is asynchronous, so deviceIdLogin stays unset until the listener runs. On
        // failure it is only logged, and a later login attempt calls this again.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                deviceIdLogin = token.toString()
            })
    }

    fun disableViews() {
        // Observers of viewState receive DISABLE.
        _viewState.value = ViewState.DISABLE
    }

    fun enableViews() {
        _viewState.value = ViewState.ENABLE
    }

    fun onGoogleSigning() {
        // Asks the screen to start the Google sign-in. The state stays waiting until
        // handleGoogleSignInResult or onCancelGoogleSignIn changes it.
        _eventGoogleSignin.value = Event(true)
        authenticationStateLiveData.eventWaitingAuthentication()
    }

    fun onCancelGoogleSignIn() {
        // Undoes the waiting state set by onGoogleSigning when the user backs out.
        authenticationStateLiveData.eventUnauthenticated()
    }

    fun onFacebookSigning() {
        // Asks the screen to start the Facebook login, whose outcome comes back through the
        // callback registered in initFacebook.
        _eventFacebookSignin.value = Event(true)
        authenticationStateLiveData.eventWaitingAuthentication()
    }

    fun onRegistrationClicked() {
        _eventRegistration.value = Event(true)
    }

    fun onLoginClicked(emailCompleted: String, passCompleted: String) {
        // No validation or network call happens here; the observer decides whether to call
        // onValidateEmailIntoServer.
        _eventLoginValidation.value =
            Event(mapOf(Pair("email", emailCompleted), Pair("pass", passCompleted)))
    }

    fun onRecoverPassword() {
        _eventRecoverPassword.value = Event(true)
    }

    fun onCreateAccountClicked(
        emailCompleted: String,
        nameCompleted: String,
        lastNameCompleted: String,
        passCompleted: String,
        repeatPassCompleted: String
    ) {
        // Only packs the form for an observer to validate; onRegistrationWithEmailAndPass does the
        // actual request.
        _eventOnValidateRegistration.value = Event(
            mapOf(
                Pair("email", emailCompleted),
                Pair("name", nameCompleted),
                Pair("lastName", lastNameCompleted),
                Pair("pass", passCompleted),
                Pair("repeatPass", repeatPassCompleted)
            )
        )
    }


    fun onTermsAndConditions() {
        _eventTermsAndConditions.value = Event(true)
    }

    /**
     * This needs a completed login, because it reads t and eventLoginType at call time. Null
     * fields in the response body become the literal text "null" through string templates.
     * A thrown error is logged and reported as a failed save and an unauthenticated state.
     */
    fun addUserToDatabase() {
        // Runs as a coroutine, so the insert and both state events happen after this method
        // returns.
        launch {
            try {
                // If t was never set, the template sends the text "null" as the argument.
                val usersProvider =
                    UserInformationApi.retrofitService.getUserInformation("${t.value}").await()
                if (usersProvider.isSuccessful) {
                    val userInfo = usersProvider.body()
                    // The loginType template gives the enum name, for example "GOOGLE", and that
                    // is the text the when below compares against.
                    val user = UserDatabaseItem(
                        email =  "${userInfo?.email}",
                        name = "${userInfo?.name}",
                        surname = "${userInfo?.surname}",
                        completeName = "${userInfo?.completeName}",
                        photo = "${userInfo?.photo}",
                        createdAt = "${userInfo?.createdAt}",
                        loginType = "${eventLoginType.value}",
                        token = "${t.value}",
                        refreshToken = "${r.value}"
                    )
                    userDatabase.insert(user)
                    userDatabaseStateLiveData.eventUserSaved()
                }else{
                    // Compares by string. A login type that was never set gives "null", which
                    // matches no branch, so only the failure events below run. For Google, the
                    // sign-out reports unauthenticated again once its task completes, after the
                    // line below.
                    when (eventLoginType.value.toString()) {
                        LoginType.EMAIL.toString() -> emailAndPassLogOut()
                        LoginType.GOOGLE.toString() -> signOutGoogle()
                        LoginType.FACEBOOK.toString() -> signOutFacebook()
                    }
                    userDatabaseStateLiveData.eventUserFail()
                    authenticationStateLiveData.eventUnauthenticated()
                }
            } catch (error: Throwable) {
                // Any error here, including a failed insert, ends as a failed save plus
                // unauthenticated.
                Log.d(TAG, "initializeData: ErrorCatch ${error.message}")
                userDatabaseStateLiveData.eventUserFail()
                authenticationStateLiveData.eventUnauthenticated()
            }
        }
    }

    private fun emailAndPassLogOut() {
        // Email sessions have no provider SDK to sign out of here, so this only changes the shared
        // state.
        authenticationStateLiveData.eventUnauthenticated()

    }

    //Google
    /*EJECUTADO PARA INICIAR SESION CON GOOGLE*/
    fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // Any failure reported by the sign-in task lands in the ApiException catch, which raises
        // eventGoogleError.
        try {
            // getResult with ApiException::class.java rethrows the task's failure as that
            // exception type.
            val account = completedTask.getResult(ApiException::class.java)

            //Login
            val googleIdToken = account!!.idToken!!
            // Without a device ID the login is not sent. The token is requested again and an error
            // is raised, so the user has to retry the sign-in after the token arrives.
            if (!::deviceIdLogin.isInitialized) {
                getFirebaseToken()
                _eventGoogleError.value = Event(true)
                return
            }
            val deviceId = deviceIdLogin.toString()

            val loginBodyUserGoogle = GoogleLoginBody(token = googleIdToken, mobileID = deviceId)
            loginGoogleApiService(loginBodyUserGoogle)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            //Ir a login
            _eventGoogleError.value = Event(true)
            // Only ApiException is caught here; the API call itself handles its own errors inside
            // loginGoogleApiService.
            Log.d(TAG, "handleSignInResult:error $e")
        }
    }

    private fun signOutGoogle() {
        // The state changes only when the sign-out task completes, and OnCompleteListener runs
        // whether the task succeeded or failed.
        mGoogleSignInClient.signOut().addOnCompleteListener(OnCompleteListener {
            authenticationStateLiveData.eventUnauthenticated()
        })
    }

    //Facebook
    private fun initFacebook() {

        //Inicializa Facebook Callback
        callbackManager = CallbackManager.Factory.create()

        // Registered once per ViewModel, during init.
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult?) {
                    // Hands the access token on to the backend login.
                    handleFacebookAccessToken(loginResult!!.accessToken)
                }

                // A cancelled Facebook dialog returns to unauthenticated and unlocks the views.
                override fun onCancel() {
                    authenticationStateLiveData.eventUnauthenticated()
                    enableViews()

                }

                // Treated the same as a cancel; the exception is not logged or shown.
                override fun onError(exception: FacebookException) {
                    authenticationStateLiveData.eventUnauthenticated()
                    enableViews()
                }
            })
    }

    fun handleFacebookAccessToken(token: AccessToken) {

        // The Facebook user ID and token string both go into the backend body.
        val id = token.userId
        val tokenFace = token.token
        // Without a device ID, the Facebook session is logged out and the views are unlocked, so
        // the user can start again once a token has been fetched.
        if (!::deviceIdLogin.isInitialized) {
            getFirebaseToken()
            signOutFacebook()
            enableViews()
            return
        }
        val deviceId = deviceIdLogin
        val loginBodyUserFacebook =
            FacebookLoginBody(uid = id, token = tokenFace, mobileID = deviceId)
        loginFacobookApiService(loginBodyUserFacebook)
    }

    private fun signOutFacebook() {

        // Clears the SDK session before reporting unauthenticated, so a retry starts a fresh
        // Facebook login.
        LoginManager.getInstance().logOut()
        authenticationStateLiveData.eventUnauthenticated()
    }

    //Api Facebook Login
    private fun loginFacobookApiService(loginBodyFacebook: FacebookLoginBody) {
        // Login step of the Facebook flow: for example, 200 stores the tokens, 404 registers with
        // the same body, and 500 signs out.
        launch {
            try {
                // Login Api
                val responseApi =
                    LoginApi.retrofitService.facebookLoginUser(loginBodyFacebook).await()
                when (responseApi.code()) {
                    200 -> {
                        // The type is set before t and r, so all three are in place by the time
                        // eventAuthenticated fires.
                        _eventLoginType.value = LoginType.FACEBOOK
                        _r.value = "${responseApi.body()?.r}"
                        _t.value = "${responseApi.body()?.t}"
                        saveTokensSharedPreferences(
                            valueToken = "${responseApi.body()?.t}",
                            valueRefresh = "${responseApi.body()?.r}"
                        )
                        authenticationStateLiveData.eventAuthenticated()

                    }
                    //Register
                    404 -> {
                        // 404 is taken to mean the account is unknown, so the same uid, token and
                        // mobileID are sent to registration.
                        registerFacebookApiService(loginBodyFacebook)
                    }
                    else -> {
                        signOutFacebook()
                    }
                }

            } catch (error: Throwable) {
                // Observers see invalid authentication first, then unauthenticated from
                // signOutFacebook.
                authenticationStateLiveData.eventInvalidAuthentication()
                signOutFacebook()
            }
        }
    }

    //Register Api Facebook
    private fun registerFacebookApiService(loginBodyFacebook: FacebookLoginBody) {
        launch {
            try {
                //Register Api
                val registerApi =
                    LoginApi.retrofitService.facebookRegisterUser(loginBodyFacebook).await()
                // Both 400 and any other non-200 code just sign out; there is no separate error
                // event for Facebook registration.
                when (registerApi.code()) {
                    200 -> {
                        _eventLoginType.value = LoginType.FACEBOOK
                        _r.value = "${registerApi.body()?.r}"
                        _t.value = "${registerApi.body()?.t}"
                        saveTokensSharedPreferences(
                            valueToken = "${registerApi.body()?.t}",
                            valueRefresh = "${registerApi.body()?.r}"
                        )
                        authenticationStateLiveData.eventAuthenticated()
                    }
                    400 -> {
                        signOutFacebook()
                    }
                    else -> {
                        signOutFacebook()
                    }
                }

            } catch (error: Throwable) {
                authenticationStateLiveData.eventInvalidAuthentication()
                signOutFacebook()
            }
        }
    }


    //Api Google Login
    private fun loginGoogleApiService(loginBodyGoogle: GoogleLoginBody) {
        // Same shape as the Facebook login: 200 stores the tokens, 404 falls back to
        // registerGoogleApiService, and anything else signs out of Google.
        launch {
            try {
                //Send the Google ID token to API backend
                val responseApi =
                    LoginApi.retrofitService.googleLoginUser(loginBodyGoogle).await()
                when (responseApi.code()) {
                    200 -> {
                        // Set first so that addUserToDatabase, run after eventAuthenticated, finds
                        // GOOGLE.
                        _eventLoginType.value = LoginType.GOOGLE
                        _r.value = "${responseApi.body()?.r}"
                        _t.value = "${responseApi.body()?.t}"
                        saveTokensSharedPreferences(
                            valueToken = "${responseApi.body()?.t}",
                            valueRefresh = "${responseApi.body()?.r}"
                        )
                        authenticationStateLiveData.eventAuthenticated()

                    }
                    404 -> {
                        // Reuses the ID token and device ID already packed in the body.
                        registerGoogleApiService(loginBodyGoogle)
                    }
                    else -> {
                        signOutGoogle()
                    }
                }


            } catch (error: Throwable) {
                // Invalid comes first; unauthenticated follows once the asynchronous Google
                // sign-out completes.
                authenticationStateLiveData.eventInvalidAuthentication()
                signOutGoogle()
            }
        }
    }

    /**
     * A 200 response authenticates exactly as a login does. Every other status, or a thrown error,
     * ends in a Google sign-out.
     */
    private fun registerGoogleApiService(loginBodyGoogle: GoogleLoginBody) {
        launch {
            try {
                //Register Api
                val responseApi =
                    LoginApi.retrofitService.googleRegisterUser(loginBodyGoogle).await()
                when (responseApi.code()) {
                    200 -> {
                        _eventLoginType.value = LoginType.GOOGLE
                        _r.value = "${responseApi.body()?.r}"
                        _t.value = "${responseApi.body()?.t}"
                        saveTokensSharedPreferences(
                            valueToken = "${responseApi.body()?.t}",
                            valueRefresh = "${responseApi.body()?.r}"
                        )
                        authenticationStateLiveData.eventAuthenticated()

                    }
                    400 -> {
                        signOutGoogle()
                    }
                    else -> {
                        signOutGoogle()
                    }
                }

            } catch (error: Throwable) {
                authenticationStateLiveData.eventInvalidAuthentication()
                signOutGoogle()
            }

        }
    }

    //Email and Pass
    fun onValidateEmailIntoServer(email: String, pass: String) {
        // First of two email steps. The address alone is checked, and a 200 response supplies the
        // q value the second step needs.
        authenticationStateLiveData.eventWaitingAuthentication()
        launch {
            try {
                val bodyEmail = EmailBody(email = email)
                val api = LoginApi.retrofitService.emailUserLogin(bodyEmail).await()
                when (api.code()) {

                    200 -> {
                        // q is taken from the response body and passed unchanged as the first
                        // argument of emailUserLoginStart.
                        onStartLoginWithEmailAndPass(email, pass, q = api.body()!!.q)
                    }

                    400 -> {
                        // Either way the status goes out on eventErrorOnValidateEmailIntoServer,
                        // for example Event(400) or Event(503).
                        _eventErrorOnValidateEmailIntoServer.value = Event(400)
                        authenticationStateLiveData.eventUnauthenticated()
                    }

                    else -> {
                        _eventErrorOnValidateEmailIntoServer.value = Event(api.code())
                        authenticationStateLiveData.eventUnauthenticated()
                    }
                }
            } catch (error: Throwable) {
                authenticationStateLiveData.eventInvalidAuthentication()
            }
        }
    }

    /**
     * Second email step, running in its own coroutine, so the first step's coroutine has already
     * finished.
     */
    private fun onStartLoginWithEmailAndPass(email: String, pass: String, q: String) {
        launch {
            try {
                val userLogin = EmailPassBodyLoginBody(
                    email = email,
                    password = pass,
                    mobileID = deviceIdLogin
                )
                // Both q and a body holding the password and device ID are sent.
                val api = LoginApi.retrofitService.emailUserLoginStart(q, userLogin).await()
                // Each non-200 status sets unauthenticated and then emits that same code, for
                // example Event(401). The else branch covers every code not listed.
                when (api.code()) {
                    200 -> {
                        _eventLoginType.value = LoginType.EMAIL
                        _r.value = "${api.body()?.r}"
                        _t.value = "${api.body()?.t}"
                        saveTokensSharedPreferences(
                            valueToken = "${api.body()?.t}",
                            valueRefresh = "${api.body()?.r}"
                        )
                        authenticationStateLiveData.eventAuthenticated()
                    }
                    400 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorLoginEmailIntoServer.value = Event(400)
                    }

                    401 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorLoginEmailIntoServer.value = Event(401)

                    }

                    403 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorLoginEmailIntoServer.value = Event(403)
                    }

                    404 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorLoginEmailIntoServer.value = Event(404)
                    }

                    else -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorLoginEmailIntoServer.value = Event(api.code())
                    }
                }
            } catch (error: Throwable) {
                authenticationStateLiveData.eventInvalidAuthentication()
            }
        }
    }

    fun onRegistrationWithEmailAndPass(
        email: String,
        name: String,
        lastName: String,
        pass: String
    ) {
        // The state is set to waiting before the coroutine starts, so observers see it even when
        // the request fails at once.
        authenticationStateLiveData.eventWaitingAuthentication()
        launch {
            try {
                // deviceIdLogin is read here inside the try, so a missing Firebase token ends in
                // eventInvalidAuthentication.
                val registerBodyProp = EmailPassBodyRegistrationBody(
                    name = name,
                    surname = lastName,
                    email = email,
                    password = pass,
                    mobileID = deviceIdLogin
                )
                val api =
                    LoginApi.retrofitService.emailUserRegistration(registerBodyProp).await()
                // A 200 response logs the user in directly with the returned t and r. A failure
                // emits its status, for example 409, after unauthenticated.
                when (api.code()) {
                    200 -> {
                        _eventLoginType.value = LoginType.EMAIL
                        _r.value = "${api.body()?.r}"
                        _t.value = "${api.body()?.t}"
                        saveTokensSharedPreferences(
                            valueToken = "${api.body()?.t}",
                            valueRefresh = "${api.body()?.r}"
                        )
                        authenticationStateLiveData.eventAuthenticated()
                    }
                    400 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorRegistrationEmailIntoServer.value = Event(400)
                    }
                    409 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorRegistrationEmailIntoServer.value = Event(409)
                    }
                    500 -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorRegistrationEmailIntoServer.value = Event(500)
                    }
                    else -> {
                        authenticationStateLiveData.eventUnauthenticated()
                        _eventErrorRegistrationEmailIntoServer.value = Event(api.code())
                    }

                }

            } catch (error: Throwable) {
                authenticationStateLiveData.eventInvalidAuthentication()
            }
        }
    }

    /**
     * Both values come from string templates, so a missing body stores the text "null". currentDay
     * is stamped alongside the tokens on every successful login or registration.
     */
    private fun saveTokensSharedPreferences(valueToken: String, valueRefresh: String) {
        prefs.token = valueToken
        prefs.refreshToken = valueRefresh
        prefs.lastDay = currentDay
    }

    /**
     * The enum names are what addUserToDatabase stores in loginType and later compares against.
     */
    enum class LoginType {
        GOOGLE, FACEBOOK, EMAIL
    }


}
