/*
 * Builds the shared BookApiService from retrofit once, on first access.
 */
package es.selsaren.q.applibros.network

object BookApi {
   val retrofitService : BookApiService by lazy {
      retrofit.create(BookApiService::class.java)
   }
}
