package es.selsaren.q.applibros.network

/*****

El fichero NetworkAvailability define los tres únicos estados posibles de conexión que contemplamos ya que eso tiene que ver con la información que pasaremos desde el viewModel correspondiente al view model relacionado con el activity activo al componente UI que gestiona la conectividad

 */

enum class NetworkAvailability {
    /**
     * UNKNOWN keeps "not yet reported" distinct from a confirmed DISCONNECTED.
     */
    UNKNOWN,
    CONNECTED,
    DISCONNECTED
}
