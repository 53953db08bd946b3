package F0

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a click coming less than [interval] ms after the last one it let through. */
class SafeClickListener(private val interval: Long = 1000L, private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        onSafeClick(v)
    }
}

fun View.setSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = onSafeClick))
}
