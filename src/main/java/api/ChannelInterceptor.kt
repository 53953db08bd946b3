package api

import app.network.NetworkConnectivity
import network.ConnectFailureException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call at once, with [ConnectFailureException], when the device has no network channel
 * (no Wi-Fi, cellular, Ethernet or Bluetooth transport), instead of waiting for a timeout.
 */
class ChannelInterceptor(private val channel: NetworkConnectivity) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!channel.hasNetworkConnection) {
            throw ConnectFailureException("No network connection for ${chain.request().url}", null)
        }
        return chain.proceed(chain.request())
    }
}
