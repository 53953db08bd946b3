package com.elvalin.magic.view.account.common

import android.content.Context
import android.util.AttributeSet
import formfield.LabeledEditTextView
import formfield.TextChangeWatcher as TextFieldWatcher

/**
 * Labeled edit text field
 */
open class LayoutEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LabeledEditTextView(context, attrs) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fieldWatcher: TextFieldWatcher

    /** The edit text and its layout once the common layout is inflated into this view. */
    lateinit var viewBinding: app.binding.ParamsPart

    /** Whether the field's text is acceptable: hasText, which the e-mail field narrows to a valid address. */
    fun isValid(): Boolean = hasText()

    /** Checks the field and shows its warning text while it is not valid (clearing it otherwise); returns the check. */
    fun validate(): Boolean {
        val valid = isValid()
        setError(if (valid) null else warningText)
        return valid
    }
}
