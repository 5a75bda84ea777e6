package es.selsaren.q.applibros.network

/*****
 *
 * UserInformationApi es el modulo que inicializa el UserInformationApiService que es el encargado
 * de proporcionar la llamada a la solicitud y el parseo de respuesta del modo configurado
 * */

object UserInformationApi { // lazy instantiator for the UserInformationApiService interface
    /**
     * Built from the shared retrofit on first access and reused afterwards.
     */
    val retrofitService : UserInformationApiService by lazy {
        retrofit.create(UserInformationApiService::class.java)
    }
}
