package app.imageloading

import android.graphics.Bitmap
import android.os.Build

/**
 * app.util6.SheetDragCallback.isHardware (its file is not in the build yet) under the name
 * ImageRequestHandler calls; point that import back at SheetDragCallback once it compiles.
 */
object HardwareBitmaps {
    fun isHardwareBitmapConfig(config: Bitmap.Config?): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
