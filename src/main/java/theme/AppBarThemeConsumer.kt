package theme

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import app.account2.AppHelper

/**
 * The theme-consumer form of [AppHelper] (background view, player, text views, callback): paints
 * the header in [style] (the background view takes its drawable or colour, the text views its text
 * colour), then hands the style to the callback.
 */
@Suppress("UNCHECKED_CAST")
fun AppHelper.applyAppBarTheme(style: ThemeStyle?) {
    if (style != null) {
        (primary as? View)?.background = style.backgroundDrawable ?: ColorDrawable(style.backgroundColor)
        (tertiary as? List<*>)?.forEach { (it as? TextView)?.setTextColor(style.textColor) }
    }
    (extra as? Function1<Any?, Any?>)?.invoke(style)
}
