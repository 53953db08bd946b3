package theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account2.AppHelper
import app.ui.util.UiUtils

/**
 * The header's theme consumer (AppHelper(background view, player, text views, callback)) takes a
 * style: the background view gets the style's gradient or colour (and its image, when it is an
 * image view), the texts the style's text colour, and the callback the style itself (it starts
 * the style's video or image animation and keeps the style for the app bar).
 */
fun AppHelper.applyAppBarTheme(style: ThemeStyle?) {
    if (style == null) return
    val background = primary as View?
    if (background != null) {
        val drawable = style.backgroundDrawable
        if (drawable != null) background.background = drawable else background.setBackgroundColor(style.backgroundColor)
        val image = style.image
        if (background is ImageView && image != null) UiUtils.setImage(image, background)
    }
    (tertiary as List<*>?)?.forEach { (it as? TextView)?.setTextColor(style.textColor) }
    @Suppress("UNCHECKED_CAST")
    (extra as Function1<Any?, Any?>?)?.invoke(style)
}
