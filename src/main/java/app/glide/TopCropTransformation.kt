/*
 * Scales a bitmap so it fills an outWidth by outHeight bitmap and crops whatever overflows. Wider
 * sources are centred horizontally, and all other sources keep their top edge. Method a feeds
 * fixed id bytes to the digest. equals and hashCode treat every instance as the same.
 */
package app.glide

import a6.g_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import d6.a_2
import j6.e_2
import java.security.MessageDigest

class TopCropTransformation : e_2() {
    override fun a(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }

    override fun c(
        pool: a_2,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val toWidth = toTransform.width == outWidth
        val toHeight = toTransform.height == outHeight
        // When the size already matches exactly, the input is returned unchanged and no new bitmap
        // is drawn.
        if (toWidth && toHeight) return toTransform

        val heightPercentage = outHeight.toFloat() / toTransform.height
        val widthPercentage = outWidth.toFloat() / toTransform.width
        val mScaleX: Float
        val mScaleY: Float
        val mTransX: Float

        // Compares aspect ratios by cross-multiplying instead of dividing. A 200x100 source into
        // 100x100 gives 20000 > 10000, so it scales by 1 and shifts x by 0.5*(100-200) = -50,
        // which rounds to -49 below. A 100x200 source takes the else branch and loses its bottom
        // half.
        if (toTransform.width * outHeight > toTransform.height * outWidth) {
            mScaleX = heightPercentage
            mScaleY = heightPercentage
            mTransX = 0.5f * (outWidth - toTransform.width * mScaleX)
        } else {
            mScaleX = widthPercentage
            mScaleY = widthPercentage
            mTransX = 0f
        }

        val matrix = Matrix().apply {
            setScale(mScaleX, mScaleY)
            // The y offset always works out to 0, which keeps the top rows. The x offset is
            // rounded by adding 0.5 and truncating.
            postTranslate(mTransX.plus(0.5f).toInt().toFloat(), outHeight.times(0f).plus(0.5f).toInt().toFloat())
        }

        val result = pool.m(outWidth, outHeight, toTransform.config)
        result.setHasAlpha(toTransform.hasAlpha())

        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, matrix, paint)

        return result
    }

    override fun equals(other: Any?) = other is TopCropTransformation

    override fun hashCode() = 1705689389

    companion object {
        private val idBytes = "com.elvalin.magic.util.glide.TopCrop".toByteArray(g_2.a)
        private val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}
