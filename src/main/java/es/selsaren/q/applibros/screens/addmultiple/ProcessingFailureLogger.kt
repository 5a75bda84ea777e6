/*
 * Logs a failed task's exception message at error level under the NewBookFragment tag; a null
 * message is logged as "null".
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

object ProcessingFailureLogger : OnFailureListener {
    override fun onFailure(ex: Exception) {
        Log.e("NewBookFragment", ex.message.toString())
    }
}
