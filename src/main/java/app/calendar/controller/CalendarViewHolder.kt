/*
 * Wraps one of the three date-row bindings and records which one in type (0, 1 or 2), so bind code
 * can cast binding back to the right class. The binding's root LinearLayout becomes the holder's
 * itemView.
 */
package app.calendar.controller

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.calendar.controller.EmptyDateItemBinding as TypedHolder
import app.calendar.controller.DateItemBinding as StoreSelectorBinding
import app.calendar.controller.SelectedDateItemBinding as MultiRoleHelper

/**
 * Private, so type is set only through the binding-specific constructors and always matches
 * binding's class.
 */
class CalendarViewHolder private constructor(
    val type: Int,
    val binding: Any,
    root: LinearLayout
) :
    RecyclerView.ViewHolder(root) {


    constructor(binding: TypedHolder) : this(
        0,
        binding,
        binding.first as LinearLayout
    )

    constructor(binding: MultiRoleHelper) : this(
        1,
        binding,
        binding.primary as LinearLayout
    )
    constructor(binding: StoreSelectorBinding) : this(
        2,
        binding,
        binding.first as LinearLayout
    )

}
