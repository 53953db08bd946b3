/*
 * Style shown while a theme is still loading: a lazily built colour drawable of the white
 * background colour is the foreground, with no background drawable, video or image, and text drawn
 * in the accent colour.
 */
package theme

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import I2.z_2
import com.elvalin.common.domain.ImageData

class NeutralStyle(private val context: Context) : ThemeStyle() {

    override val backgroundDrawable: Drawable? = null

    override val foregroundDrawable: ColorDrawable by lazy { ColorDrawable(backgroundColor) }

    override val video: z_2? = null

    override val image: ImageData? = null

    override val backgroundColor: Int get() =  context.getColor(R.color.white)

    override val textColor: Int get() =  accentColor

    override val accentColor: Int by lazy { context.getColor(R.color.serumGrey) }

}
