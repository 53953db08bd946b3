package theme

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import I2.z_2
import com.elvalin.common.domain.ImageData
import I1.c_2

/**
 * Subclasses supply the media and colours, and isLight is derived from them.
 */
sealed class ThemeStyle {
    abstract val backgroundDrawable: Drawable?
    abstract val foregroundDrawable: Drawable?
    abstract val video: z_2?
    abstract val image: ImageData?
    abstract val backgroundColor: Int

    abstract val textColor : Int
    abstract val accentColor : Int

    val isLight: Boolean
        get() {
            // Average luminance of a gradient background, otherwise the luminance of the plain background colour
            val luminanceOfBackground = (backgroundDrawable as? GradientDrawable)?.colors?.map { c_2.b(it) }?.average()
                ?: c_2.b(backgroundColor)

            // An empty gradient colour list averages to NaN. NaN compares false here, so that
            // style counts as dark.
            return luminanceOfBackground > 0.375
        }

    /** A light background wants the light app bar (dark icons and texts). */
    fun usesLightAppBar(): Boolean = isLight
}
