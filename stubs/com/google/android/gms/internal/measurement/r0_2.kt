// Stand-in for Play services measurement's log-event task under its obfuscated name (r0_2):
// made with the client, the origin, the event's app id, its name and parameters and two flags;
// running it records the event on the client.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class r0_2(
    private val client: MeasurementClient,
    @Suppress("UNUSED_PARAMETER") origin: String?,
    @Suppress("UNUSED_PARAMETER") appId: String?,
    private val name: String,
    private val params: Bundle,
    @Suppress("UNUSED_PARAMETER") fromApp: Boolean,
    @Suppress("UNUSED_PARAMETER") checkOrigin: Boolean,
) : Runnable {
    override fun run() {
        client.events.add(name to params)
    }
}
