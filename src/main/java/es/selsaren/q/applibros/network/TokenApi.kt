package es.selsaren.q.applibros.network

object TokenApi { // lazy instantiator for the TokenApiService interface
    /**
     * Created once on first use. Lazy's default locking yields a single instance.
     */
    val retrofitService : TokenApiService by lazy {
        retrofit.create(TokenApiService::class.java)
    }
}
