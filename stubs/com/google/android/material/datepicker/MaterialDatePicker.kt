// Stand-in for Material's com.google.android.material.datepicker.MaterialDatePicker: a dialog fragment that
// lets the user pick a date (UTC milliseconds at midnight) within calendar constraints and hands the
// selection to its positive-button listeners. The calendar grid itself is drawing only; pick(selection)
// is what the OK button does with the day tapped.
package com.google.android.material.datepicker

import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.TimeZone

fun interface MaterialPickerOnPositiveButtonClickListener<S> {
    fun onPositiveButtonClick(selection: S)
}

class MaterialDatePicker<S> internal constructor(
    @JvmField val titleTextResId: Int,
    @JvmField val positiveButtonTextResId: Int,
    @JvmField val calendarConstraints: CalendarConstraints?,
    private var selection: S?,
) : DialogFragment() {
    private val onPositiveButtonClickListeners = LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<in S>>()

    fun getSelection(): S? = selection

    fun addOnPositiveButtonClickListener(listener: MaterialPickerOnPositiveButtonClickListener<in S>): Boolean =
        onPositiveButtonClickListeners.add(listener)

    /** The OK button with [value] picked: a day the constraints' validator refuses is not taken. */
    fun pick(value: S) {
        val validator = calendarConstraints?.validator
        if (value is Long && validator != null && !validator.isValid(value)) return
        selection = value
        for (listener in onPositiveButtonClickListeners) {
            listener.onPositiveButtonClick(value)
        }
        if (isAdded) dismiss()
    }

    class Builder<S> private constructor() {
        private var titleTextResId = 0
        private var positiveButtonTextResId = 0
        private var calendarConstraints: CalendarConstraints? = null
        private var selection: S? = null

        fun setTitleText(titleTextResId: Int): Builder<S> = apply { this.titleTextResId = titleTextResId }

        fun setPositiveButtonText(textId: Int): Builder<S> = apply { this.positiveButtonTextResId = textId }

        fun setCalendarConstraints(bounds: CalendarConstraints): Builder<S> = apply { this.calendarConstraints = bounds }

        fun setSelection(selection: S): Builder<S> = apply { this.selection = selection }

        fun build(): MaterialDatePicker<S> = MaterialDatePicker(titleTextResId, positiveButtonTextResId, calendarConstraints, selection)

        companion object {
            @JvmStatic
            fun datePicker(): Builder<Long> = Builder()
        }
    }

    companion object {
        /** Today's date at midnight UTC, in milliseconds. */
        @JvmStatic
        fun todayInUtcMilliseconds(): Long {
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            val local = Calendar.getInstance()
            utc.clear()
            utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
            return utc.timeInMillis
        }
    }

    // Obfuscated members (Material's compiled names) the click router's input-mode toggle uses.
    /** The confirm button: enabled only while there is a selection. */
    lateinit var z: android.view.View

    /** The header's calendar/text input toggle. */
    lateinit var x: com.google.android.material.internal.CheckableImageButton

    /** The input mode: 0 calendar, 1 text input. */
    @JvmField var m: Int = 0

    /** getDateSelector: the current pick (field a; null when none). */
    fun w(): SingleDateSelector = SingleDateSelector().also { it.a = selection as? Long }

    /** updateToggleContentDescription: the toggle describes the mode it switches to. */
    fun C(toggle: com.google.android.material.internal.CheckableImageButton) {
        toggle.contentDescription = if (toggle.isChecked) "Switch to calendar input mode" else "Switch to text input mode"
    }

    /** startPickerFragment: shows the picker for the current input mode (drawing only here). */
    fun A() {
        x.isChecked = m == 1
    }
}
