// Stand-in for Glide's ImageReader (load.resource.bitmap.ImageReader) under the alias package image:
// a source an image's type and orientation are read from and a bitmap decoded from.
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

interface ImageSourceReader {
    fun getImageOrientation(): Int

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    fun stopGrowingBuffers()

    fun getImageType(): ImageHeaderParser.ImageType
}
