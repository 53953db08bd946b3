// Stands in for Glide's model loaders under the obfuscated names app.bridge.TypedHolder builds as a
// ModelLoaderFactory: g6.C_2 UriLoader.LocalUriFetcherFactory (u builds the fetcher of a Uri),
// g6.A_2 the ModelCache size holder, g6.p_2 LruCache of models, g6.c_2 and g6.D_2 the loaders it
// hands out. No image is loaded here: the loaders keep what they were built with.
@file:Suppress("ClassName")

package g6

import android.net.Uri

interface C_2 {
    fun u(uri: Uri): com.bumptech.glide.load.data.e_2
}

class A_2(@JvmField val size: Int)

class p_2(@JvmField val size: Long)

class c_2(@JvmField val kind: Int, @JvmField val cache: A_2) : s_2<Any?, Any?>

class D_2(@JvmField val factory: Any?) : s_2<Any?, Any?>
