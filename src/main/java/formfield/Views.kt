/*
 * Holds the title, text input box and edit field a LabeledEditTextView inflates.
 */
package formfield

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

data class Views(
    val tvTitle: TextView,
    val layoutEt: TextInputLayout,
    val etText: EditText,
)
