/*
 * Uses by lazy to build the friends service once, on first access, from the package's retrofit
 * instance.
 */
package es.selsaren.q.applibros.network

object FriendsApi {
    val retrofitService: FriendsApiService by lazy {
        retrofit.create(FriendsApiService::class.java)
    }
}
