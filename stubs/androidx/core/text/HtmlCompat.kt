// Stand-in for androidx.core.text.HtmlCompat on android.text.Html.
package androidx.core.text

import android.text.Html
import android.text.Spanned

object HtmlCompat {
    const val FROM_HTML_MODE_LEGACY = 0
    const val FROM_HTML_MODE_COMPACT = 63
    const val TO_HTML_PARAGRAPH_LINES_CONSECUTIVE = 0

    @JvmStatic fun fromHtml(source: String, flags: Int): Spanned = Html.fromHtml(source, flags)
    @JvmStatic fun toHtml(text: Spanned, options: Int): String = Html.toHtml(text, options)
}

/**
 * There are no imageGetter or tagHandler parameters, unlike the androidx extension.
 */
fun String.parseAsHtml(flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): Spanned = HtmlCompat.fromHtml(this, flags)
