// Stands in for Media3's Util (common.util.Util) under the name app.util2.AppUtils reads SDK_INT from.
package app.util

import android.os.Build

object Util {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
