package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.Notification
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/*****

El interfaz NotificationApiService es el que nos permite hacer las llamadas a los endpoints relacionados en concreto con aquellos que tengan que ver con las notificaciones.
Están señalizados con las anotaciones necesarias para que cada vez que quiera llamarse al endpoint se genere la solicitud http correspondiente
Para cada endpoint hay también un modelo -con sus propiedades- que actúa como request body de la llamada o de la respuesta ya que las respuestas se parsean en el modelo.

 */

interface NotificationApiService {


    /**
     * The leading slash makes Retrofit resolve this from the host root, dropping any path in the
     * base URL. The token is sent verbatim as the Authorization value.
     */
    @POST("/api/notification/recommendbook")
    fun sendBookRecommendation(
            @Header("Authorization") token: String,
            @Body notification: Notification
    ): Deferred<Response<Any>>


}
