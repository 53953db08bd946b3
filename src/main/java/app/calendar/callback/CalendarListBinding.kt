package app.calendar.callback

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import com.elvalin.magic.view.RefreshPage

/** View binding of fragment_calendar_list: the card list, its refresh page and the upcoming date picker. */
class CalendarListBinding(
    val root: LinearLayout,
    val list: RecyclerView,
    val refreshPage: RefreshPage,
    val upcomingCalendarView: MagicDatePicker,
)
