/*
 * Builds a TextView for an HTML snippet. The one-argument function casts its input to Context,
 * renders the html as spanned text, applies the card style's font size in sp, the given ARGB
 * colour, a light font and the supplied movement method, and returns the view.
 */
package app.dispatch5

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import ui.font.FontLoader
import ui.graphics.ColorUtils
import ui.text.CardTextStyle
import ui.unit.ColorValue

class HtmlTextViewCreator(
    val html: String?,
    val textStyle: CardTextStyle,
    val textColor: Long,
    val movementMethod: LinkMovementMethod
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val context = input as Context
        val view = TextView(context)
        // A null html gives empty text rather than an exception.
        val text = html?.let { Html.fromHtml(it) } ?: SpannableString("")
        view.setText(text)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ColorValue.value(textStyle.spanStyle.fontSize))
        view.setTextColor(ColorUtils.toArgb(textColor))
        // Adds 1.2 extra and multiplies line height by 1.2.
        view.setLineSpacing(1.2f, 1.2f)
        val typeface = FontLoader.loadFont(context, R.font.rubik_light)
        view.setTypeface(typeface)
        // Links reuse the view's own text colours, so they are not drawn in a separate link
        // colour.
        view.setLinkTextColor(view.getTextColors())
        view.setMovementMethod(movementMethod)
        return view
    }
}
