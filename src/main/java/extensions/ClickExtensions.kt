package extensions

import android.view.View

/** Runs [action] with the tapped view on each click (replaces the view's click listener). */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
