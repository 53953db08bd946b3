// Stand-in for Glide's BitmapPool under its obfuscated name d6.a_2; m() makes a new bitmap (nothing is pooled).
package d6

import android.graphics.Bitmap

open class a_2 {
    open fun m(width: Int, height: Int, config: Bitmap.Config?): Bitmap =
        Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
}
