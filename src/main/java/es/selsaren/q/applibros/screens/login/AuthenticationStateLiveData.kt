/*
 * Shares one authentication state among observers: getInstance hands out a single object and the
 * event methods set its value, which LiveData requires on the main thread.
 */
package es.selsaren.q.applibros.screens.login

import android.content.Context

import androidx.lifecycle.LiveData

class AuthenticationStateLiveData(val context: Context): LiveData<AuthenticationState>() {

    fun eventAuthenticated() {
        value = AuthenticationState.AUTHENTICATED
    }

    fun eventUnauthenticated() {
        value = AuthenticationState.UNAUTHENTICATED
    }

    fun eventInvalidAuthentication() {
        value = AuthenticationState.INVALID_AUTHENTICATION
    }

    fun eventWaitingAuthentication() {
        value = AuthenticationState.WAITING_RESPONSE
    }

    companion object {
        private var instance: AuthenticationStateLiveData? = null
        fun getInstance(context: Context): AuthenticationStateLiveData {
            // The first call creates and stores the instance; later calls return that same object
            // and ignore the context they pass.
            return (instance ?: AuthenticationStateLiveData(context)).apply { instance = this }
        }
    }
}
