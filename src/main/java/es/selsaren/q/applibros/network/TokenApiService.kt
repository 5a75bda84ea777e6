package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.RefreshResult
import es.selsaren.q.applibros.models.RefreshTokenBody
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/*****

El interfaz TokenApiService es el que nos permite hacer las llamadas a los endpoints relacionados en concreto con aquellos que tengan que ver con el token del usuario. Estos endpoints no pueden llamarse mas que si se ha cargado la información con al menos un token válido ya obtenido
Están señalizados con las anotaciones necesarias para que cada vez que quiera llamarse al endpoint se genere la solicitud http correspondiente
Para cada endpoint hay también un modelo -con sus propiedades- que actúa como request body de la llamada o de la respuesta ya que las respuestas se parsean en el modelo.

 */

interface TokenApiService {

    /**
     * The Accept header asks for JSON for the RefreshResult parse. The Authorization value is sent
     * verbatim, so the caller supplies the current token with any scheme prefix it needs.
     */
    @Headers("Accept: application/json")
    @POST("api/token/refresh")
    fun refreshToken(
            @Header("Authorization") token: String,
            @Body requestBody: RefreshTokenBody
    ) : Deferred<Response<RefreshResult>>

}
