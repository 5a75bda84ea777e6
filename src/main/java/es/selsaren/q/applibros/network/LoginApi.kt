/*
 * Uses by lazy to build the login service once, on first access, from the package's retrofit
 * instance.
 */
package es.selsaren.q.applibros.network

object LoginApi {
    val retrofitService: LoginApiService by lazy {
        retrofit.create(LoginApiService::class.java)
    }
}
