/*
 * Reports whether the active network has a Wi-Fi, cellular, Ethernet or Bluetooth transport. The
 * result is false when the connectivity service is unavailable or the network has no capabilities.
 * Each read queries the system afresh.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkConnectivity(private val context: Context) {
    val hasNetworkConnection: Boolean
        get() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            var actNet: Network? = null
            if (manager != null) {
                actNet = manager.getActiveNetwork()
            }
            var connected = false
            if (manager != null) {
                val netCapabil = manager.getNetworkCapabilities(actNet)
                if (netCapabil != null) {
                    // Only the transport type is checked, so a Wi-Fi link without working internet
                    // still counts as connected.
                    if (netCapabil.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        netCapabil.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        netCapabil.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        netCapabil.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    ) {
                        connected = true
                    }
                }
            }
            return connected
        }

    /** The same check, in the call form most callers use. */
    fun hasNetworkConnection(): Boolean = hasNetworkConnection
}
