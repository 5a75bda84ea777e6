package es.selsaren.q.applibros.screens.login

/**
 * Fragment re-enables its views on this, as on any non-waiting state.
 */
enum class AuthenticationState {
    /**
     * When user is correctly authenticated
     */
    AUTHENTICATED,
    UNAUTHENTICATED,
    /**
     * Credentials are incorrect
     */
    INVALID_AUTHENTICATION,
    /**
     * Waiting for the response be processed.
     */
    WAITING_RESPONSE
}
