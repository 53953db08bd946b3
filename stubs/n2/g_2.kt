// Stands in for androidx.exifinterface's ExifInterface under the obfuscated name n2.g_2: the image's
// EXIF data read from a stream (c is the orientation tag, 1 when absent). Hands on to the platform's
// android.media.ExifInterface.
@file:Suppress("ClassName")

package n2

import android.media.ExifInterface
import java.io.InputStream

class g_2(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun c(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
