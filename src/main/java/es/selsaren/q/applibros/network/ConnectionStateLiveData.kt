/*
 * Publishes network connected or disconnected state as LiveData, listening for connectivity-change
 * broadcasts only while it has an active observer. onActive registers the receiver and onInactive
 * unregisters it, and LiveData calls them as observers come and go. The companion keeps one shared
 * instance built from the first context passed in.
 */
package es.selsaren.q.applibros.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

import androidx.lifecycle.LiveData

class ConnectionStateLiveData(val context: Context) : LiveData<NetworkAvailability>() {

    private val connectivityBroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(receivedContext: Context?, intent: Intent?) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // A null active network counts as DISCONNECTED. Setting value directly is valid
            // because a receiver registered without a handler runs on the main thread.
            value = if (activeNetwork?.isConnected == true) NetworkAvailability.CONNECTED else NetworkAvailability.DISCONNECTED
        }
    }

    override fun onActive() {
        super.onActive()
        // Observers see CONNECTED at once, until the first broadcast replaces it.
        value = NetworkAvailability.CONNECTED
        IntentFilter().also {
            it.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            context.registerReceiver(connectivityBroadcastReceiver, it)
        }
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(connectivityBroadcastReceiver)
    }

    companion object {
        private lateinit var instance: ConnectionStateLiveData

        fun get(context: Context): ConnectionStateLiveData {
            // Later calls ignore their context argument and return the first instance.
            instance = if (::instance.isInitialized) instance else ConnectionStateLiveData(context)
            return instance
        }
    }
}
