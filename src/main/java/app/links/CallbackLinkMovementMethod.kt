package app.links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A link movement method that hands a tapped link to [handler] instead of opening it: on the
 * finger's release over a URL span, the span's URL goes to the handler.
 */
class CallbackLinkMovementMethod(private val handler: LinkClickHandler) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        handler.onLinkClicked(span.url)
        return true
    }
}
