// Stands in for two Play services measurement internals under their obfuscated names: B4_2.a(), the
// (always on) session-resume feature check, and V4_2, the log levels in the order of their ordinals.
package com.google.android.gms.internal.measurement

object B4_2 {
    @JvmStatic
    fun a(): Boolean = true
}

enum class V4_2 { DEBUG, ERROR, INFO, VERBOSE, WARN }
