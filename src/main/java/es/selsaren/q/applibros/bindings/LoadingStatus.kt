package es.selsaren.q.applibros.bindings

/**
 * Status enum class created to set the individual loading status of a webservice call.
 */
enum class LoadingStatus {
    /**
     * Show when the view calling the `api` webservice is loading its data to this client.
     */
    LOADING,
    /**
     * Show when the view calling the `api` webservice it's ready to show data from this client,
     * whether it received the data from the server o not.
     */
    DONE
}
