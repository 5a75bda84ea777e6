/*
 * Declares the two category calls, list and create, both sent with the raw Authorization header.
 * Their paths lack a leading slash, so Retrofit resolves them against the base URL's path instead
 * of the host root.
 */
package es.selsaren.q.applibros.network

import es.selsaren.q.applibros.models.Category

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CategoryApiService {

    @GET("api/categories")
    fun getCategories(
        @Header("Authorization") token: String
    ): Deferred<Response<List<Category>>>

    @POST("api/categories")
    fun postCategories(
        @Header("Authorization") token: String,
        @Body requestBody: Category
    ): Deferred<Response<Category>>


}
