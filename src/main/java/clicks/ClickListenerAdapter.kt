package clicks

import android.view.View

/** Hands a click on to a one-argument action, with the clicked view as its argument. */
class ClickListenerAdapter(private val action: (Any?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(v)
    }
}
