/*
 * Uses by lazy to build the borrows service once, on first access, from the package's retrofit
 * instance.
 */
package es.selsaren.q.applibros.network

object BorrowsApi {
    val retrofitService: BorrowsApiService by lazy {
        retrofit.create(BorrowsApiService::class.java)
    }
}
