/*
 * Draws a text header above each row whose adapter position is a key in headers, and reserves room
 * for it. On a vertical LinearLayoutManager, getItemOffsets adds the header's measured height plus
 * its margins above such rows. It also adds spacing below rows that are not followed by a header.
 * Other layouts fall back to the base spacing. onDraw lays out the single shared headerView, then
 * sets its text and draws it above each visible child that has a section, so one view is reused
 * for every header.
 */
package app.calendar.controller

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.cards.CalendarSection
import app.calendar.cards.DateCalendarSection
import app.calendar.cards.TitleCalendarSection
import app.recycler.LinearSpacingDecoration
import com.bumptech.glide.d_2
import dateformat.DateFormats
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

class DateHeaderDecoration(
    val recyclerView: RecyclerView,
    columnCount: Int,
) : LinearSpacingDecoration(columnCount, 1) {

    val headerView: TextView = LayoutInflater.from(recyclerView.context)
        .inflate(R.layout.sticky_header_layout, recyclerView, false) as TextView

    init {
        headerView.isAllCaps = true
        // Measured once so the header height is known for offsets and drawing
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

    }

    /**
     * Keyed by adapter position. Rows get no header, no extra offset and no text until entries are
     * put here.
     */
    val headers = LinkedHashMap<Int, CalendarSection>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = (parent.layoutManager as? LinearLayoutManager)
        if (layoutManager != null
            && layoutManager.orientation == RecyclerView.VERTICAL
        ) {
            val pos = RecyclerView.O(view)
            val calendarSection = headers[pos]
            // A row followed by a header gets no bottom gap, because the next row's top offset
            // already separates them. Otherwise the gap is spacing.
            val direction = if (headers[pos + 1] != null) {
                0
            } else {
                spacing
            }
            if (calendarSection != null) {
                // The cast requires headerView's layout params to be margin params. The same holds
                // in onDraw.
                val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
                val heightWithMargins =
                    headerView.measuredHeight + params.bottomMargin + params.topMargin
                outRect.set(0, heightWithMargins, 0, direction)
            } else {
                outRect.set(0, 0, 0, direction)
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val params = headerView.layoutParams as ViewGroup.MarginLayoutParams
        headerView.layout(
            parent.left,
            0,
            parent.right - params.rightMargin - params.leftMargin,
            headerView.measuredHeight
        )
        for (pos in 0 until parent.childCount) {
            val view = parent.getChildAt(pos) ?: throw IndexOutOfBoundsException()
            val adapterPosition =
                RecyclerView.O(view)
            val section = headers[adapterPosition]
            if (section != null) {
                // save and restore keep the translate below from shifting later drawing on this
                // canvas.
                c.save()
                // Header text is chosen as follows. A date section shows the today string, the
                // tomorrow string, or the formatted date. A title section shows its title. A date
                // section without millis, or any other section type, gets null.
                val date =
                    if (section is DateCalendarSection) {
                        val millis = section.date
                        if (millis != null) {
                            // Millis become local midnight in the system zone, so the checks below
                            // compare whole days.
                            val dateTime =
                                Instant.ofEpochMilli(millis)
                                    .atZone(ZoneId.systemDefault())
                                    .toLocalDate()
                                    .atStartOfDay()
                            when {
                                d_2.o(dateTime) ->
                                {
                                    headerView.context.getString(R.string.today)
                                }

                                // For example, for a section dated the day after now in the system
                                // zone, both sides are that day's midnight, and the tomorrow
                                // string is shown.
                                dateTime.toLocalDate().atStartOfDay() ==
                                        LocalDate.now()
                                            .atStartOfDay()
                                            .plusDays(1)
                                -> {
                                    headerView.context.getString(R.string.tomorrow)
                                }

                                else -> {
                                    DateFormats.dateFormat()
                                        .format(Date(millis))
                                }
                            }
                        } else {
                            null
                        }
                    } else if (section is TitleCalendarSection) {
                        section.title
                    } else {
                        null
                    }
                headerView.text = date
                // Puts the header's bottom bottomMargin above the child's top. With top 200,
                // height 48 and bottomMargin 8, the header is drawn from 144 to 192.
                val top = (view.top - headerView.measuredHeight) - params.bottomMargin
                c.translate(
                    params.marginStart.toFloat(), top.toFloat()
                )
                headerView.draw(c)
                c.restore()
            }
        }
    }
}
