// Stand-in for Play services measurement's event handler proxy (IEventHandlerProxy) under its
// obfuscated name: m forwards an intercepted event.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.os.RemoteException

interface Z_2 {
    @Throws(RemoteException::class)
    fun m(timestamp: Long, params: Bundle?, origin: String?, name: String?)
}
