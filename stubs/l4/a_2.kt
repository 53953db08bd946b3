// Stands in for androidx.tracing's TraceApi29Impl under the obfuscated name l4.a_2: c is isEnabled.
@file:Suppress("ClassName")

package l4

object a_2 {
    @JvmStatic
    fun c(): Boolean = android.os.Trace.isEnabled()
}
