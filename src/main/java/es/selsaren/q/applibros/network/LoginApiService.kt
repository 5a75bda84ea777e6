package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.EmailBody
import es.selsaren.q.applibros.models.EmailPassBodyLoginBody
import es.selsaren.q.applibros.models.EmailPassBodyRegistrationBody
import es.selsaren.q.applibros.models.FacebookLoginBody
import es.selsaren.q.applibros.models.GoogleLoginBody
import es.selsaren.q.applibros.models.LoginBeginResult
import es.selsaren.q.applibros.models.LoginResult
import es.selsaren.q.applibros.models.PasswordRecoveryBody
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/*****

El interfaz LoginApiService es el que nos permite hacer las llamadas a los endpoints relacionados en concreto con aquellos que tengan que ver con el loggeo del usuario. 
Están señalizados con las anotaciones necesarias para que cada vez que quiera llamarse al endpoint se genere la solicitud http correspondiente
Para cada endpoint hay también un modelo -con sus propiedades- que actúa como request body de la llamada o de la respuesta ya que las respuestas se parsean en el modelo.
En el caso de que la respuesta obtenida sea devuelta como ResponseBody es porque no tenemos interés en parsearla, ya que es un simple código de estado pero que hemos de gestionar.

 */

interface LoginApiService {


    /**
     * Email registration returns the same LoginResult as the login calls, so a successful sign-up
     * can be handled exactly like a completed login.
     */
    @POST("api/user/registration")
    fun emailUserRegistration(
            @Body
            requestBody :EmailPassBodyRegistrationBody)
            : Deferred<Response<LoginResult>>

    // primera etapa del login


    @POST("api/login")
    fun emailUserLogin(
            @Body
            requestBody:EmailBody)
            : Deferred<Response<LoginBeginResult>>

    // segunda etapa del login

    @POST("api/login/start")
    fun emailUserLoginStart(
            @Query("q")

            q:String,

            @Body
            requestBody:EmailPassBodyLoginBody)
            : Deferred<Response<LoginResult>>

    /**
     * Facebook login and registration send the same FacebookLoginBody. Only the path differs, and
     * Retrofit sends it exactly as written.
     */
    @POST("api/facebook/login")
    fun facebookLoginUser(
            @Body
            requestBody:FacebookLoginBody)
            : Deferred<Response<LoginResult>>

    @POST("api/facebook/Register")
    fun facebookRegisterUser(
            @Body
            requestBody:FacebookLoginBody)
            : Deferred<Response<LoginResult>>

    /**
     * Google login and registration share GoogleLoginBody the same way, told apart only by path.
     */
    @POST("api/google/login")
    fun googleLoginUser(
            @Body
            requestBody: GoogleLoginBody
    ):Deferred<Response<LoginResult>>

    @POST("api/google/Register")
    fun googleRegisterUser(
            @Body
            requestBody: GoogleLoginBody
    ):Deferred<Response<LoginResult>>

    /**
     * First step of recovery takes only the email. The raw ResponseBody is not parsed, so callers
     * act on the status code alone.
     */
    @POST("api/passwordrecovery/start")
    fun recoverPasswordStart(
            @Body
            requestBody: EmailBody)
            : Deferred<Response<ResponseBody>>

    /**
     * Completes the recovery started by recoverPasswordStart.
     */
    @POST("api/passwordrecovery")
    fun recoverPassword(
            @Body
            requestBody: PasswordRecoveryBody)
            : Deferred<Response<ResponseBody>>


}
