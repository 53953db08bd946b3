/*
 * A link movement method that hands URL taps to a ResultListener instead of the default link
 * handling. On a finger lift it maps the touch point to a text offset, finds the URLSpan there,
 * and reports that link's visible text and URL. Without a listener, or when no link is hit, it
 * falls back to LinkMovementMethod.
 */
package app.flow

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class UrlClickMovement(
    val listener: ResultListener?
) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (listener == null) return super.onTouchEvent(widget, buffer, event)
        // Only ACTION_UP is examined; down and move events go straight to the default handling.
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so taps on scrolled text still hit the right line.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(offset, offset, URLSpan::class.java)

            if (link.isNotEmpty()) {
                var descriptionText = ""
                // Every span sharing the hit URL is checked, and the last match's text wins, so a
                // URL repeated in the text reports its final occurrence.
                val largerTagSpan = buffer.getSpans(0, buffer.length, URLSpan::class.java)
                for (urlSpans in largerTagSpan) {
                    if (urlSpans.url == link[0].url) {
                        descriptionText = buffer.subSequence(
                            buffer.getSpanStart(urlSpans),
                            buffer.getSpanEnd(urlSpans)
                        ).toString()
                    }
                }
                // Returning true consumes the tap, so the default click on the span does not also
                // run.
                listener.onEvent(descriptionText, link[0].url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
