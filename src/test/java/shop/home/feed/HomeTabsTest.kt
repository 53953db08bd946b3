package shop.home.feed

import com.elvalin.magic.home.data.CalendarType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home screen's feed tabs (News, Upcoming, Viral sensations) take their titles from the app's
 * strings, as the tab strip shows them, and only viral sensations cannot be opened.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun feedTabsAreTitledFromTheStringsAndViralSensationsDoesNotOpen() {
        val feeds = listOf(CalendarType.NEWS, CalendarType.UPCOMING, CalendarType.VIRAL_SENSATIONS).map { CalendarFeed(it) }
        assertEquals(listOf("News feed", "Upcoming", "Viral sensations"), feeds.map { it.localizedTitle(context) })
        assertEquals(listOf(true, true, false), feeds.map { it.isOpenable })
    }
}
