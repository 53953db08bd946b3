// Stand-in for Play services' flag-set holder p4_2 (its a() touches the flag set before a flag is read).
package com.google.android.gms.internal.measurement

object p4_2 {
    @JvmStatic fun a() {}
}
