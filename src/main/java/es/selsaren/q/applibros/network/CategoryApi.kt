/*
 * Uses by lazy to build the category service once, on first access, from the package's retrofit
 * instance.
 */
package es.selsaren.q.applibros.network

object CategoryApi {
    val retrofitService: CategoryApiService by lazy {
        retrofit.create(CategoryApiService::class.java)
    }
}
