package binder

import android.os.IBinder
import android.os.IInterface

/** A callback handed across a binder; [DESCRIPTOR] names its interface. */
interface ServiceCallback : IInterface {
    companion object {
        const val DESCRIPTOR = "binder.ServiceCallback"
    }
}

/** Wraps a callback that lives behind a remote binder. */
class ServiceCallbackProxy : ServiceCallback {
    @JvmField var remote: IBinder? = null

    override fun asBinder(): IBinder? = remote
}

/** Transaction codes of the callback binder. */
object ServiceConstants {
    @JvmField val code: Int = IBinder.FIRST_CALL_TRANSACTION
}
