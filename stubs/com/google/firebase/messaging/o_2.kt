// Stand-in for Firebase Cloud Messaging's ImageDownload under its obfuscated name o_2: a() reads the
// notification image from its URL (the run's loopback servers may serve it); b the running job, c
// the task its bitmap completes.
package com.google.firebase.messaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Task
import java.io.Closeable
import java.io.IOException
import java.net.URL
import java.util.concurrent.Future

class o_2(val url: URL) : Closeable {
    @JvmField var b: Future<*>? = null
    @JvmField var c: Task<Bitmap>? = null

    /** Downloads and decodes the image (at most 1 MB). */
    @Throws(IOException::class)
    fun a(): Bitmap {
        val bytes = url.openConnection().getInputStream().use { it.readNBytes(1_048_577) }
        if (bytes.size > 1_048_576) throw IOException("Image exceeds max size of 1048576")
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Failed to decode image: $url")
    }

    override fun close() {
        b?.cancel(true)
    }
}
