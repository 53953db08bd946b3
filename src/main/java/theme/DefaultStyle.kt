/*
 * Fallback style with no background drawable or image. It draws a foreground gradient that fades
 * from the background colour to transparent, builds a video from the context and a resource id,
 * and draws text in the accent colour.
 */
package theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import I2.z_2
import com.elvalin.common.domain.ImageData

class DefaultStyle(private val context: Context) : ThemeStyle() {

    override val backgroundDrawable: Drawable? = null

    override val foregroundDrawable: Drawable? by lazy {
        // BOTTOM_TOP puts the first colour at the bottom, so the opaque background colour sits low
        // and fades upward.
        GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                backgroundColor,
                Color.TRANSPARENT
            )
        )
    }

    /**
     * This is a getter, so a new z_2 is built on each read.
     */
    override val video: z_2 get() = z_2.a(Uri.parse(com.bumptech.glide.e_2.E0(context, 2131951616)))

    override val image: ImageData? = null

    override val backgroundColor: Int get() =  context.getColor(R.color.pillowTalk)

    override val textColor: Int get() =  accentColor

    override val accentColor: Int by lazy { context.getColor(R.color.serumGrey) }


}
