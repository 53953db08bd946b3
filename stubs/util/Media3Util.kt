// Stand-in for Media3's common.util.Util and Assertions (util.Util, util.Assertions).
package util

import android.os.Build

object Util {
    @JvmStatic
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}

object Assertions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
