package app.userdetails.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Hands the date picker's confirmed selection (UTC milliseconds) to the field binder. */
class DateSelectionListener(private val binder: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        binder(selection)
    }
}
