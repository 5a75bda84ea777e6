/*
 * Logs each failure's message under the NewBookFragment tag; a null message logs as null.
 */
package es.selsaren.q.applibros.screens.addbook

import android.util.Log

import com.google.android.gms.tasks.OnFailureListener

internal object ProcessImageFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        Log.e("NewBookFragment", it.message.toString())
    }
}
