package app.tasks

import android.view.View

/** A row's click listener as the row installs it: each click goes on to [listener]. */
class ClickListenerWrapper(private val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View) = listener.onClick(v)
}
