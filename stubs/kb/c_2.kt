// Stands in for Play services' PlatformVersion under the obfuscated name kb.c_2: e is isAtLeastO.
@file:Suppress("ClassName")

package kb

import android.os.Build

object c_2 {
    @JvmStatic
    fun e(): Boolean = Build.VERSION.SDK_INT >= 26
}
