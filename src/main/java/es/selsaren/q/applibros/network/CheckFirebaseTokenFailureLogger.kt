/*
 * Failure listener that only logs the exception message at debug level under TAGApiHeaders.
 */
package es.selsaren.q.applibros.network

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

internal object CheckFirebaseTokenFailureLogger : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d(TAGApiHeaders, "checkFirebaseToken: ${e.message}")
    }
}
