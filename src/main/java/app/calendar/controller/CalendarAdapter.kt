/*
 * Binds a list of dates to RecyclerView rows in three layouts: selected rows, regular rows, and
 * rows for dates whose position is -1. getItemViewType picks the layout from the shared
 * selectionTracker and the date's position. onCreateViewHolder inflates that layout and checks
 * that its required child views exist. onBindViewHolder fills the day and month texts and sets a
 * click listener for each position. A holder's type comes from its binding class, not from the
 * view type, so view type 0 yields holder type 2 and view type 2 yields holder type 0, and binding
 * dispatches on holder.type.
 */
package app.calendar.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.controller.EmptyDateItemBinding as TypedHolder
import app.calendar.controller.DateItemBinding as StoreSelectorBinding
import app.calendar.controller.SelectedDateItemBinding as MultiRoleHelper
import datetext.DateTexts
import views.ViewFinder

class CalendarAdapter(
    val dates: List<DatePosition>
) : RecyclerView.Adapter<CalendarViewHolder>() {

    init {
        // Ids are the positions themselves (see getItemId), so an id stays tied to a date only
        // while the list order stays the same.
        setHasStableIds(true)
    }


    override fun getItemCount() = dates.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Selection is tested first, so a selected date gets type 1 even when its position is
            // -1. For example, with the tracker holding 4L, position 4 is type 1.
            selectionTracker?.a_3?.contains(position.toLong()) == true -> 1
            dates[position].position == -1 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(
        holder: CalendarViewHolder,
        position: Int
    ) {
        val date = dates[position].date
        // Dispatches on holder.type, which the binding's constructor sets, so each branch casts to
        // the binding that holder was built with.
        when (holder.type) {
            0 -> {
                val b = holder.binding as TypedHolder
                val context = (b.first as LinearLayout).context
                (b.third as TextView).text = DateTexts.dayText(context, date)
                (b.second as TextView).text = DateTexts.monthText(date)
            }

            1 -> {
                val b = holder.binding as MultiRoleHelper
                val context = (b.primary as LinearLayout).context
                (b.tertiary as TextView).text = DateTexts.dayText(context, date)
                (b.secondary as TextView).text = DateTexts.monthText(date)
            }
            else -> {
                val b = holder.binding as StoreSelectorBinding
                val context = (b.first as LinearLayout).context
                (b.third as TextView).text = DateTexts.dayText(context, date)
                (b.second as TextView).text = DateTexts.monthText(date)
            }
        }
        // The listener captures the position at bind time, so a row keeps that position until it
        // is bound again.
        holder.itemView.setOnClickListener(
            DateClickListener(position)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarViewHolder {
        // Holds the id named in the error if a required child is missing. It starts as the day
        // view's id and switches to the month view's id when that lookup fails first.
        var missingId = 2131363086
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131559152, parent, false)
                val layout = view as LinearLayout
                val monthView = ViewFinder.findChild(view, 2131363085) as TextView?
                if (monthView != null) {
                    val dayView = ViewFinder.findChild(view, 2131363086) as TextView?
                    if (dayView != null) {
                        return CalendarViewHolder(
                            StoreSelectorBinding(layout, monthView, dayView, 7)
                        )
                    }
                } else {
                    missingId = 2131363085
                }
                // Reached only when a required child is absent. The message names the missing
                // resource through its id.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131559151, parent, false)
                // This layout also requires the image child, but the image is only checked for and
                // not kept in the binding.
                if (ViewFinder.findChild(view, 2131362644) as ImageView? != null) {
                    val layout = view as LinearLayout
                    val monthView = ViewFinder.findChild(view, 2131363085) as TextView?
                    if (monthView != null) {
                        val dayView = ViewFinder.findChild(view, 2131363086) as TextView?
                        if (dayView != null) {
                            return CalendarViewHolder(
                                MultiRoleHelper(layout, monthView, dayView, 6)
                            )
                        }
                    } else {
                        missingId = 2131363085
                    }
                } else {
                    missingId = 2131362644
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131559150, parent, false)
                val layout = view as LinearLayout
                val monthView = ViewFinder.findChild(view, 2131363085) as TextView?
                if (monthView != null) {
                    val dayView = ViewFinder.findChild(view, 2131363086) as TextView?
                    if (dayView != null) {
                        return CalendarViewHolder(
                            TypedHolder(layout, monthView, dayView, 6)
                        )
                    }
                } else {
                    missingId = 2131363085
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    companion object {

        /**
         * Shared by every adapter instance and read by getItemViewType. While it is null, no row
         * gets the selected type.
         */
        var selectionTracker: Z3.f_2? = null

    }
}
