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

}
