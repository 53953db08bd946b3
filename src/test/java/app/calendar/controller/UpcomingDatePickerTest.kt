package app.calendar.controller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defaults.DefaultDelegate
import app.keys.PositionKeyProvider
import app.media2.SelectionTrackerImpl
import app.media2.ViewDelegate
import app.sync.CalendarListSync
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Upcoming calendar: picking a date in the date strip scrolls the card feed to that day's first
 * card; a date without cards cannot be picked.
 */
@RunWith(RobolectricTestRunner::class)
class UpcomingDatePickerTest {
    private val context = RuntimeEnvironment.getApplication()
    private var scrolledTo = RecyclerView.NO_POSITION
    private lateinit var picker: MagicDatePicker
    private lateinit var sync: CalendarListSync
    private lateinit var tracker: SelectionTrackerImpl

    @Before
    fun setUp() {
        picker = MagicDatePicker(context, Robolectric.buildAttributeSet().build())
        val feed = RecyclerView(context)
        feed.layoutManager = object : LinearLayoutManager(context) {
            override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) {
                scrolledTo = smoothScroller.targetPosition
                super.startSmoothScroll(smoothScroller)
            }
        }
        sync = CalendarListSync()
        sync.datePicker = picker
        sync.feedList = feed

        // Today's cards start at feed position 0, the day after tomorrow's at 3; tomorrow has none.
        val dates = sync.pickerDates()
        val positions = dates.mapIndexed { i, date -> DatePosition(date, if (i == 0) 0 else if (i == 2) 3 else -1) }
        picker.items.addAll(positions)
        picker.calendarChangesObserver = ViewDelegate(sync)
        picker.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val keys = PositionKeyProvider()
        keys.recyclerView = picker
        tracker = SelectionTrackerImpl("upcoming", keys, CalendarScrollHelper(picker), DefaultDelegate(23))
        tracker.observers.add(picker.selectionObserver)
        picker.selectionTracker = tracker
        CalendarAdapter.selectionTracker = tracker
        picker.adapter = CalendarAdapter(positions)
    }

    @Test
    fun theStripRunsFromTodayOverTheNextTwoWeeks() {
        assertEquals(15, picker.items.size)
        assertEquals(LocalDate.now(), picker.items.first().date)
        assertEquals(LocalDate.now().plusDays(14), picker.items.last().date)
    }

    @Test
    fun pickingADateScrollsTheFeedToItsFirstCard() {
        picker.getChildAt(2).performClick()

        assertTrue(tracker.selection.contains(2L))
        assertTrue(sync.scrollInProgress)
        assertEquals(3, scrolledTo)
    }

    @Test
    fun aDateWithoutCardsCannotBePicked() {
        picker.getChildAt(0).performClick()
        scrolledTo = RecyclerView.NO_POSITION

        picker.getChildAt(1).performClick()

        assertFalse(tracker.selection.contains(1L))
        assertTrue(tracker.selection.contains(0L))
        assertEquals(RecyclerView.NO_POSITION, scrolledTo)
    }
}
