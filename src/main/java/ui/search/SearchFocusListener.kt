package ui.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** When the search field takes the focus the keyboard is shown for it. */
class SearchFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        val target = view.findFocus() ?: view
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }
}
