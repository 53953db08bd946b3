/*
 * Builds three calendar card bindings straight from plain views, sets a data model on each and
 * marks everything dirty, then reads back the subtitle and duration views held in fields. Both
 * masterclass cards share one model, and their expected duration comes from the model's own
 * getDateTimeDetails. The product launch card's expected text is built from a string resource and
 * two date formats.
 */
package app.binding

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import com.elvalin.magic.R
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel
import com.elvalin.magic.home.data.calendar.ProductLaunchCalendarCardDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import common.DateFormats
import java.util.Date

/** The masterclass and product launch cards, made with their views by name: each text goes to the view named for it. */
@RunWith(RobolectricTestRunner::class)
class CalendarCardTextsTest {
    /**
     * JUnit makes a new instance for each test, so these views and the model start fresh in every
     * test even though all three tests use them.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val subtitle = TextView(context)
    private val duration = TextView(context)
    /**
     * Milliseconds since the epoch, as Date(start) below reads it; every expected text is derived
     * from it rather than written out.
     */
    private val start = 1_767_000_000_000L
    private val masterclass = MasterclassCalendarCardDataModel(type = "masterclass", title = "Red carpet glow", startDate = start, durationMinutes = 45)

    @Test
    fun theMasterclassCardShowsItsTitleAsSubtitleAndItsTimeAsDuration() {
        val card = MasterclassCalendarCardBinding2(FrameLayout(context), Button(context), ImageButton(context), ImageView(context),
            titleView = TextView(context), subtitleView = subtitle, durationView = duration,
            containerLayout = ConstraintLayout(context), playerView = PlayerView(context))
        card.data = masterclass
        // -1L has all 64 bits set, so every dirty flag reads as set when b() is called next.
        card.mDirtyFlags = -1L
        card.b()
        assertEquals("Red carpet glow", subtitle.text.toString())
        // The expected text comes from the model with the same start and 45 minutes, so the check
        // compares against the model's own formatting rather than a fixed string.
        assertEquals(masterclass.getDateTimeDetails(context, start, 45), duration.text.toString())
    }

    @Test
    fun theCompactMasterclassCardShowsItsTitleAsSubtitleAndItsTimeAsDuration() {
        val card = MasterclassCalendarCompactCardBinding(FrameLayout(context), Button(context), ImageButton(context), ImageView(context),
            titleView = TextView(context), subtitleView = subtitle, durationView = duration,
            containerLayout = ConstraintLayout(context), playerView = PlayerView(context))
        card.data = masterclass
        card.mDirtyFlags = -1L
        card.b()
        assertEquals("Red carpet glow", subtitle.text.toString())
        assertEquals(masterclass.getDateTimeDetails(context, start, 45), duration.text.toString())
    }

    @Test
    fun theProductLaunchCardShowsItsTitleAsSubtitleAndItsDateAsDuration() {
        val card = ProductLaunchCalendarCardBinding2(FrameLayout(context), Button(context), ImageButton(context), ImageView(context),
            titleView = TextView(context), subtitleView = subtitle, durationView = duration,
            containerLayout = ConstraintLayout(context), playerView = PlayerView(context))
        card.data = ProductLaunchCalendarCardDataModel("launch-1", "product_launch", "", "Glow serum", null, null, start, null)
        card.mDirtyFlags = -1L
        card.b()
        assertEquals("Glow serum", subtitle.text.toString())
        // The expected duration text is the resource filled with the start date in the default
        // format and then in the context's localized format, in that order.
        val date = Date(start)
        val details = context.getString(R.string.product_launch_calendar_item_details_time_date,
            DateFormats.defaultFormat().format(date), DateFormats.localizedFormat(context).format(date))
        assertEquals(details, duration.text.toString())
    }
}
