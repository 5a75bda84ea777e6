/*
 * Broadcasts user save, delete, failure and waiting states; each event method sets value directly,
 * so it must be called on the main thread.
 */
package es.selsaren.q.applibros.database.user

import android.content.Context

import androidx.lifecycle.LiveData

class UserDatabaseStateLiveData(val context: Context): LiveData<UserDatabaseState>(){

    fun eventUserSaved() {
        this.value = UserDatabaseState.SAVED
    }

    fun eventUserDeleted() {
        this.value = UserDatabaseState.DELETED
    }

    fun eventUserFail() {
        this.value = UserDatabaseState.FAIL
    }

    fun eventUserWaiting() {
        this.value = UserDatabaseState.WAITING_RESPONSE
    }

    companion object{
        private lateinit var instance: UserDatabaseStateLiveData

        fun getInstance(context: Context) : UserDatabaseStateLiveData{
            // The first call creates the shared instance; later calls return it and ignore their
            // context argument.
            instance = if(::instance.isInitialized) instance else UserDatabaseStateLiveData(context)
            return instance
        }
    }
}
