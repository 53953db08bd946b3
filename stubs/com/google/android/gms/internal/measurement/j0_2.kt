// Stand-in for Play services measurement's set-collection-enabled task under its obfuscated name
// (j0_2): running it switches the client's collection on or off.
package com.google.android.gms.internal.measurement

class j0_2(
    private val client: MeasurementClient,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        client.collectionEnabled = enabled
    }
}
