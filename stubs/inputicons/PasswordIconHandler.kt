// Stands in for Material's PasswordToggleEndIconDelegate (a TextInputLayout's show/hide password end
// icon) under the name the click router uses: the field it masks and the icon's checked state.
package inputicons

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

open class PasswordIconHandler(@JvmField var editText: EditText?) {
    /** Checked while the password shows as plain text. */
    var iconChecked: Boolean = false
        private set

    fun refreshIconState() {
        iconChecked = editText != null && editText!!.transformationMethod !is PasswordTransformationMethod
    }
}
