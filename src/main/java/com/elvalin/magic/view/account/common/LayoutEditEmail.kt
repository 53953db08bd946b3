package com.elvalin.magic.view.account.common

import android.content.Context
import android.util.AttributeSet
import app.flow.isValidEmail

/**
 * Labeled edit text field whose text must be a valid e-mail address
 */
class LayoutEditEmail @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LayoutEditText(context, attrs) {

    /**
     * Counts as having text only when the text is a valid e-mail address, so a non-empty but
     * malformed value reports false.
     */
    override fun hasText(): Boolean {
        return text.isValidEmail
    }

}
