// Stands in for Material's ClearTextEndIconDelegate (a TextInputLayout's clear-text end icon) under
// the name the click router uses: the field it clears and the icon's shown state.
package inputicons

import android.widget.EditText

open class ClearTextIconHandler(@JvmField var editText: EditText?) {
    /** Whether the clear icon shows: only while the field has text. */
    var iconVisible: Boolean = false
        private set

    fun refreshIconState() {
        iconVisible = !editText?.text.isNullOrEmpty()
    }
}
