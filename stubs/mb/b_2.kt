// Stands in for Play services' Wrappers (com.google.android.gms.common.wrappers) under the obfuscated
// name mb.b_2: a(context) is Wrappers.packageManager, whose d(flags, packageName) is getPackageInfo.
@file:Suppress("ClassName")

package mb

import android.content.Context
import android.content.pm.PackageInfo

object b_2 {
    @JvmStatic
    fun a(context: Context?): PackageManagerWrapper? = context?.let { PackageManagerWrapper(it) }

    class PackageManagerWrapper(private val context: Context) {
        fun d(flags: Int, packageName: String): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)
    }
}
