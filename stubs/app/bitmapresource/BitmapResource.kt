// Stands in for Glide's BitmapResource (a bitmap held with the pool it returns to) under the name
// app.imageloading.ImageRequestHandler uses.
package app.bitmapresource

import android.graphics.Bitmap
import app.bitmappool.BitmapPool
import app.state.DrawableResource

class BitmapResource(private val bitmap: Bitmap, val pool: BitmapPool) : DrawableResource {
    override fun get(): Any = bitmap

    companion object {
        /** As Glide's: a null bitmap gives no resource. */
        fun obtain(bitmap: Bitmap?, pool: BitmapPool): BitmapResource? = bitmap?.let { BitmapResource(it, pool) }
    }
}
