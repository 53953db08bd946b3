package app.binding

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** The binding of the common edit-text layout: its edit text and the input layout around it. */
class ParamsPart {
    var etText: EditText? = null
    var layoutEt: TextInputLayout? = null
}
