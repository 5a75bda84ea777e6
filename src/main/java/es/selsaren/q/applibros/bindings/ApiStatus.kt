package es.selsaren.q.applibros.bindings

/**
 * This class marks the state of each api call to allow a better control of the ux of the client.
 */
enum class ApiStatus {
    /**
     * When the app is waiting for a response of the server.
     */
    LOADING,
    /**
     * When the app receives an error as a response of the server.
     */
    ERROR,
    /**
     * When the app receives a response of the server.
     */
    DONE
}
