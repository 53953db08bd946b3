/*
 * Style that paints a solid colour: one lazily built colour drawable is both background and
 * foreground, with no video or image, and the text colour is the accent colour.
 */
package theme

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.di.BaseActivity
import I2.z_2
import com.elvalin.common.domain.ImageData

class ColorDrawableStyle(private val context: BaseActivity) : ThemeStyle() {

    override val backgroundDrawable: ColorDrawable by lazy { ColorDrawable(backgroundColor) }

    /**
     * Same instance as backgroundDrawable, so a change made to one shows in the other.
     */
    override val foregroundDrawable: Drawable get() = backgroundDrawable

    override val video: z_2? =null

    override val image: ImageData? = null

    override val backgroundColor: Int get() =  context.getColor(2131100609)

    override val textColor: Int get() = accentColor

    override val accentColor: Int by lazy { context.getColor(R.color.white) }

}
