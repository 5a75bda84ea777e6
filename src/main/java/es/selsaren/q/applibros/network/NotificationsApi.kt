package es.selsaren.q.applibros.network

/*****
 *
 * NotificationsApi es el modulo que inicializa el NotificationApiService que es el encargado
 * de proporcionar la llamada a la solicitud y el parseo de respuesta del modo configurado
 * */

object NotificationsApi { // lazy instantiator for the NotificationApiService interface
    /**
     * Built from the shared retrofit on first access, then reused for every later call.
     */
    val retrofitService: NotificationApiService by lazy {
        retrofit.create(NotificationApiService::class.java)
    }

}
