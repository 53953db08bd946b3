/*
 * The function's behaviour depends on the opcode. Opcode 0 takes a text layout and may shrink a
 * size held in the shared MutableState target. Every other opcode takes a Context and builds a
 * WebView showing target as HTML. In branch 0, byJS is the minimum size, and elsewhere it holds
 * packed size constraints. Each opcode-0 call shrinks the size at most once.
 */
package app.dispatch5

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge.MutableState
import app.ui.shared.checkSameUnitType
import app.ui.shared.checkSpecified
import app.ui.shared.packFloatToLong
import ui.text.DrawScope
import ui.unit.ColorValue
import ui.unit.SizeConstraints

class WebViewCreator(
    val opcode: Int,
    val byJS: Long,
    val target: Any?
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (opcode) {
        0 -> {
            val layout = input as DrawScope
            // Shrinks the size by 10% when the last line overflows and the size is still above the minimum.
            if (layout.isLineOverflowing(-1 + layout.paragraph.lineCount)) {
                // The state must hold a non-null value, or the !! throws.
                val state = target as MutableState<ColorValue?>
                val size = state.value!!.packedValue
                // Both sizes must share a type before their raw values are compared.
                checkSameUnitType(size, byJS)
                if (ColorValue.value(size).compareTo(ColorValue.value(byJS)) > 0) {
                    val current = state.value!!.packedValue
                    checkSpecified(current)
                    // Scales the value by 0.9 and keeps the bits of current selected by the mask.
                    // For example, 20 becomes 18 and then 16.2. The check only happens before
                    // shrinking, so with a minimum of 12, a size of 12.5 still drops to 11.25.
                    state.value = (
                        ColorValue(
                            packFloatToLong(
                                ColorValue.value(current) * 0.9f,
                                0xff00000000L and current
                            )
                        )
                    )
                }
            }
            Unit
        }
        else -> {
            val context = input as Context
            val view = WebView(context)
            // A fixed width maps to -1, MATCH_PARENT. A bounded width uses its maximum. Otherwise
            // it uses -2, WRAP_CONTENT.
            val width =
                if (SizeConstraints.hasFixedWidth(byJS)) {
                    -1
                } else if (SizeConstraints.hasBoundedWidth(byJS)) {
                    SizeConstraints.maxWidth(byJS)
                } else {
                    -2
                }
            // Height follows the same three cases as width.
            var height = if (SizeConstraints.hasFixedHeight(byJS)) {
                -1
            } else if (SizeConstraints.hasBoundedHeight(byJS)) {
                SizeConstraints.maxHeight(byJS)
            } else {
                -2
            }
            view.setLayoutParams(ViewGroup.LayoutParams(width, height))
            val settings = view.getSettings()
            // Turns on DOM storage and disables every form of zoom.
            settings.setDomStorageEnabled(true)
            settings.setDisplayZoomControls(false)
            settings.setBuiltInZoomControls(false)
            settings.setSupportZoom(false)
            view.setWebChromeClient(app.style.ChromeClient())
            view.setWebViewClient(app.style.ViewClient())
            val html = target as String
            val baseUrl = "file:///android_asset/"
            val encoding = "utf-8"
            val mimeType = "text/html"
            // With the asset base URL, relative references in the HTML resolve to bundled asset
            // files. The history URL is null.
            view.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, null as String?)
            view
        }
    }
}
