// Stand-in for Media3's common.util.Util and Assertions (util.Util, util.Assertions; media.util
// names them too).
package util

import android.os.Build

object Util {
    @JvmStatic
    val sdkInt: Int
        get() = Build.VERSION.SDK_INT

    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun <T> checkStateNotNull(reference: T?): T {
        if (reference == null) throw IllegalStateException()
        return reference
    }
}
