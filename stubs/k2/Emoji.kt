// Stands in for androidx.emoji2 (not served) under the obfuscated package k2: b_2 the API 28 config
// helper (signing certificates), o_2 FontRequestMetadataLoader (context, request), p_2
// FontRequestEmojiCompatConfig over that loader. No font is downloaded here.
@file:Suppress("ClassName")

package k2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature

class b_2(kind: Int) : com.google.crypto.tink.internal.j(kind) {
    override fun t(packageManager: PackageManager, providerPackage: String): Array<Signature> =
        packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES)
            .signingInfo?.apkContentsSigners ?: emptyArray()
}

class o_2(@JvmField val context: Context, @JvmField val request: P1.d_2) {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: java.util.concurrent.Executor? = null

    /** load(callback): no font is downloaded here, so the callback is never called. */
    fun load(callback: Any?) {}
}

open class p_2(@JvmField val loader: o_2)
