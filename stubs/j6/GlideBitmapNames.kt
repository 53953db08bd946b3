// Stand-in for Glide's bitmap pieces under their obfuscated names: j6.e_2 BitmapTransformation,
// j6.n_2 DownsampleStrategy (its options c and d), j6.h_2 and j6.j two strategies, j6.k_2 the
// exception a stream read past its end throws.
package j6

import android.graphics.Bitmap
import java.io.IOException
import java.security.MessageDigest

abstract class e_2 : a6.g_2 {
    abstract override fun a(messageDigest: MessageDigest)

    abstract fun c(pool: d6.a_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap

    /** Applies the transformation with a plain pool. */
    fun transform(toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = c(d6.a_2(), toTransform, outWidth, outHeight)
}

open class n_2 {
    companion object {
        /** The downsample-strategy option. */
        @JvmField
        val c: Any = "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy"

        /** The option the immersive listing sets. */
        @JvmField
        val d: Any = "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy.fitCenter"
    }
}

class h_2 : n_2()

class j : n_2()

class k_2 : IOException("Unexpected end of stream")
