package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.Me
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/*****

El interfaz UserInformationApiService es el que nos permite hacer las llamadas a los endpoints relacionados en concreto con aquellos que tengan que ver con obtener y actualizar la información del usuario y cerrar sus sesiones. Sin embargo no engloba todos los relacionados con la información o su manejo como pueden ser los relacionados con las valoraciones o la información de los estantes o libros
Están señalizados con las anotaciones necesarias para que cada vez que quiera llamarse al endpoint se genere la solicitud http correspondiente
Para cada endpoint hay también un modelo -con sus propiedades- que actúa como request body de la llamada o de la respuesta ya que las respuestas se parsean en el modelo.

 */

interface UserInformationApiService {


    /**
     * Starts with a slash, so it resolves from the host root. The other calls here resolve
     * relative to the base URL path. The body is typed Any and not mapped to a model.
     */
    @DELETE("/api/me/sessions/logout")
    fun sessionsLogout(
            @Header("Authorization") token: String
          ):Deferred<Response<Any>>

    /**
     * Same path as postUserInformation. Only the HTTP method separates reading from writing.
     */
    @GET("api/me")

    fun getUserInformation(

            @Header("Authorization") token:String
    )
    : Deferred<Response<Me>>

    /**
     * Sends the whole Me model as the body, not just changed fields.
     */
    @POST("api/me")
    fun postUserInformation(

            @Header("Authorization") token:String,
            @Body requestBody: Me
    )
            : Deferred<Response<Any>>


}
