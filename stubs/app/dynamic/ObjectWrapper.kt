// Stand-in for Play services' IObjectWrapper / ObjectWrapper (com.google.android.gms.dynamic) under the
// name app.tagmanager's binder proxies write: an object handed across a binder boundary, kept as is.
package app.dynamic

import android.os.IBinder
import android.os.IInterface

open class ObjectWrapper(@JvmField val wrapped: Any?) : IInterface {
    override fun asBinder(): IBinder? = null

    companion object {
        @JvmStatic
        fun wrap(value: Any?): ObjectWrapper = ObjectWrapper(value)

        @JvmStatic
        fun unwrap(wrapper: ObjectWrapper?): Any? = wrapper?.wrapped
    }
}
