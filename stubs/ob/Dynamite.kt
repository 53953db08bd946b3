// Stands in for Play services' DynamiteModule under the obfuscated names ob.b_2 (VersionPolicy.IVersions:
// f the remote version, i the local version of a module) and ob.d_2 (d getRemoteVersion, a
// getLocalVersion). No dynamite module is installed here: every version is 0.
@file:Suppress("ClassName")

package ob

import android.content.Context

interface b_2 {
    fun f(context: Context, moduleId: String, flag: Boolean): Int

    fun i(context: Context, moduleId: String): Int
}

object d_2 {
    @JvmStatic
    fun d(context: Context, moduleId: String, flag: Boolean): Int = 0

    @JvmStatic
    fun a(context: Context, moduleId: String): Int = 0
}
