package com.elvalin.magic

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import org.robolectric.android.controller.ActivityController
import com.elvalin.magic.learn.presentation.view.LearnVideoFragment
import com.elvalin.magic.view.media.MagicMediaActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.callback.CalendarUpcomingFragment
import app.calendar.callback.CalendarViralSensationsFragment
import app.calendar.callback.NewsCalendarViewModel
import app.calendar.callback.CalendarFeedAdapter
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.home.presentation.view.home.HomeLandingFragment
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import server.ReplacementServers
import app.di.AccountBottomSheetFragment
import app.magic.activity.bottomNavView
import com.elvalin.magic.view.me.MeMainFragment
import com.elvalin.magic.view.utils.ButtonWishlist
import com.elvalin.magic.home.presentation.view.content.ContentLoadingFragment
import com.elvalin.magic.home.presentation.view.content.ContentUIFragment

/**
 * The home tab from the program's start: with onboarding complete, the launcher's home tab shows
 * its feed tabs (the calendars and the "app-home" collection's tabs), the themed top banner with
 * its header video, and the calendars' cards from the replacement backend; the cards' actions.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private lateinit var activity: MagicBaseActivity
    private lateinit var launcher: ActivityController<MagicBaseActivity>
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
    private val home get() = host.childFragmentManager.primaryNavigationFragment as HomeLandingFragment?

    @Before
    fun launch() {
        ReplacementServers.start()
        // The process's API client keeps the servers' address: a new one for each test's servers.
        app.api2.ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launcher = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup()
        activity = launcher.get()
    }

    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun theHomeTabShowsTheCalendarsItemsUnderTheThemedBanner() {
        val news = page<NewsCalendarViewModel>("Monday affirmation")

        val tabs = home!!.binding.tabLayout
        assertEquals(listOf("News feed", "Upcoming", "Viral sensations", "Beauty club", "About us"), (0 until tabs.tabCount).map { tabs.e(it)!!.text.toString() })
        // The past items of the calendar, newest first, as the news feed's cards.
        val shown = texts(news.view)
        assertTrue(shown.toString(), shown.containsAll(listOf("Monday affirmation", "Five looks for summer", "Matte Revolution Lipstick", "The two-minute lip")))
        assertEquals(View.GONE, news.requireView().findViewById<View>(R.id.refresh_page)!!.visibility)
        // The "app-home-top-banner" theme's video plays, muted, in the header.
        val header = home!!.binding.fairyPlayer.player as Player
        assertEquals(Uri.parse("https://video.shop.example/home-banner.mp4"), header.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(header.playWhenReady)
    }

    @Test
    fun viralSensationsShowsItsFeedAndPickingAnUpcomingDateShowsThatDaysItems() {
        val viral = page<CalendarViralSensationsFragment>("The two-minute lip")
        assertEquals(listOf("Five looks for summer", "The two-minute lip"), cardTitles(viral).filter { it.isNotEmpty() })

        val upcoming = page<CalendarUpcomingFragment>("Red carpet glow, live")
        val picker = upcoming.requireView().findViewById<MagicDatePicker>(R.id.date_picker)!!
        val feed = upcoming.requireView().findViewById<RecyclerView>(R.id.list)!!
        // A screen-sized feed; the strip's second day with items is the masterclass's day.
        feed.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        feed.layout(0, 0, 480, 200)
        picker.getChildAt(picker.items.indexOf(picker.items.filter { it.position != -1 }[1])).performClick()
        idle()
        val layout = feed.layoutManager as LinearLayoutManager
        assertEquals(listOf("Red carpet glow, live"), texts(feed.getChildAt(layout.findFirstVisibleItemPosition())).filter { "Red carpet" in it })
        // Today has no upcoming items: it cannot be picked, and the feed stays on the masterclass's day.
        picker.getChildAt(0).performClick()
        idle()
        assertEquals(1, layout.findFirstVisibleItemPosition())
    }

    @Test
    fun theUpcomingMasterclassOpensItsBookingPage() {
        val upcoming = page<CalendarUpcomingFragment>("Red carpet glow, live")
        views(card(upcoming, "Red carpet glow, live")).first { it is TextView && it.text == "Read more" }.performClick()
        idle()
        // Its booking link opens in the content web page.
        assertEquals(R.id.home_contentWebFragment, host.navController.currentDestination!!.id)
        val link = "https://www.beautystore.example/masterclass/red-carpet-glow/book"
        assertEquals(link, host.navController.currentBackStackEntry!!.arguments!!.getString("link"))
        waitFor(3_000) { false }
        val web = views(host.childFragmentManager.primaryNavigationFragment!!.requireView()).filterIsInstance<android.webkit.WebView>().first()
        assertEquals(link, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aCalendarProductCardOpensItsProductPage() {
        val news = page<NewsCalendarViewModel>("Matte Revolution Lipstick")
        card(news, "Matte Revolution Lipstick").performClick()
        idle()
        assertEquals(R.id.home_productWebFragment, host.navController.currentDestination!!.id)
        val link = host.navController.currentBackStackEntry!!.arguments!!.getString("link")!!
        assertTrue(link, link.contains("matte-revolution"))
    }

    @Test
    fun theFeedsPlainCardSharesItsCalendarLinkShortened() {
        // The feed adapter's card for a view type without its own branch is the plain card; its tap
        // shares the card's calendar link, shortened (no item type of the backend's feed maps to it).
        val list = page<NewsCalendarViewModel>("Monday affirmation").requireView().findViewById<RecyclerView>(R.id.list)!!
        val adapter = list.adapter as CalendarFeedAdapter
        val holder = adapter.onCreateViewHolder(list, -1)
        holder.bind(adapter.calendarType, com.elvalin.magic.home.data.calendar.CalendarCardDataModel.SimpleCalendarCardDataModel("five-looks", "content", "", "Five looks", null))
        holder.itemView.performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val (long, short) = standin.VendorCalls.of("firebase").last { it.name == "dynamicLinks.shortLink" }.args
        assertEquals(short, shared)
        assertEquals("https://www.cosmetics.example/calendar/${adapter.calendarType.value}?id=five-looks", Uri.parse(long.toString()).getQueryParameter("link"))
    }

    @Test
    fun theAffirmationsAudioPlaysOnItsButton() {
        val url = "https://audio.shop.example/monday-affirmation.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(url), null), ShadowMediaPlayer.MediaInfo(15_000, 0))
        val news = page<NewsCalendarViewModel>("Monday affirmation")
        card(news, "Monday affirmation").findViewById<View>(R.id.affirmation_audio)!!.performClick()
        idle()
        val presenter = (news.requireView().findViewById<RecyclerView>(R.id.list)!!.adapter as CalendarFeedAdapter).feedCardMediaClickListener
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(presenter.player!! as MediaPlayer).state)
    }

    @Test
    fun anAffirmationWhoseAudioCannotBeLoadedStaysPaused() {
        val url = "https://audio.shop.example/monday-affirmation.mp3"
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse(url), null), java.io.IOException("unreachable"))
        val news = page<NewsCalendarViewModel>("Monday affirmation")
        card(news, "Monday affirmation").findViewById<View>(R.id.affirmation_audio)!!.performClick()
        idle()
        val presenter = (news.requireView().findViewById<RecyclerView>(R.id.list)!!.adapter as CalendarFeedAdapter).feedCardMediaClickListener
        assertEquals(null, presenter.player)
        assertEquals(app.calendar.PlayerState.PAUSE, presenter.state.playStatus)
    }

    @Test
    fun aCalendarVideoPlaysFullScreenAndResumesWhereItStopped() {
        val news = page<NewsCalendarViewModel>("The two-minute lip")
        views(card(news, "The two-minute lip")).filterIsInstance<android.widget.ImageButton>().first().performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MagicMediaActivity::class.java.name, intent.component!!.className)
        fun play(): Pair<ActivityController<MagicMediaActivity>, Player> {
            val media = Robolectric.buildActivity(MagicMediaActivity::class.java, intent).setup()
            val video = (media.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as LearnVideoFragment
            val view = video.requireView().findViewById<PlayerView>(R.id.player_view)!!
            waitFor { view.player != null }
            return media to view.player!!
        }
        val (first, player) = play()
        assertEquals(Uri.parse("https://video.shop.example/two-minute-lip.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.currentPosition < 1_000L)
        player.seekTo(42_000L)
        // Leaving the video saves its position; the next start of the same video begins there.
        first.pause().stop()
        waitFor(3_000) { false }
        first.destroy()
        assertTrue(play().second.currentPosition in 42_000L..43_000L)
    }

    @Test
    fun theFeedsMostVisibleVideoCardPlaysMuted() {
        val news = page<NewsCalendarViewModel>("Winter skin rescue")
        val feed = news.requireView().findViewById<RecyclerView>(R.id.list)!!
        // A screen-sized feed (the placeholder layouts give the pager's pages no height, so its
        // views are laid out top down) scrolled to the content card with a video: it plays by itself.
        generateSequence<View>(feed) { it.parent as? View }.toList().reversed().forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 480, 800)
        }
        val card = card(news, "Winter skin rescue")
        feed.scrollBy(0, card.top)
        val holder = feed.findContainingViewHolder(card) as app.recycler.VideoViewHolder
        waitFor { holder.getPlayer()?.player?.playWhenReady == true }
        val player = holder.getPlayer()!!.player!!
        assertEquals(Uri.parse("https://video.shop.example/winter-skin.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(0f, player.volume)
    }

    @Test
    fun aLinkToAHomeTabOpensIt() {
        // The link names the tab by its href, as the app's own home tab link writes it.
        val link = com.elvalin.magic.deeplinking.domain.DeepLinkHome.Tab("https://www.beautystore.example/uk/about-us").toUri()
        activity = app.deeplink.AppStart.open(link.toString())
        waitFor { runCatching { home!!.binding.tabLayout.selectedTabPosition == 4 }.getOrDefault(false) }
        val tabs = home!!.binding.tabLayout
        assertEquals("About us", tabs.e(tabs.selectedTabPosition)!!.text.toString())
        assertEquals(4, home!!.binding.viewPager.currentItem)
    }

    @Test
    fun aCalendarLinkOpensItsItemDetailWithItsVideo() {
        // The link names the news calendar and the item's id; the feed's tab loads the item and routes it.
        val link = com.elvalin.magic.deeplinking.domain.DeepLinkHome.Calendar(com.elvalin.magic.home.data.CalendarType.NEWS, "cal-content-old").toUri()
        // The link's activity clears the task: the launcher started before it is gone.
        launcher.pause().stop().destroy()
        activity = app.deeplink.AppStart.open(link.toString())
        waitFor { host.childFragmentManager.primaryNavigationFragment is com.elvalin.magic.home.presentation.view.calendar.CalendarItemFragment }
        val detail = host.childFragmentManager.primaryNavigationFragment as com.elvalin.magic.home.presentation.view.calendar.CalendarItemFragment
        assertTrue(texts(detail.view).toString(), "Winter skin rescue" in texts(detail.view))
        // The content item's poster video plays in the detail.
        waitFor { detail.player?.player != null }
        assertEquals(Uri.parse("https://video.shop.example/winter-skin.mp4"), detail.player!!.player!!.currentMediaItem!!.localConfiguration!!.uri)
    }

    @Test
    fun aSignedInUsersWishlistTapOnACalendarCardAddsItsProduct() {
        activity.binding.bottomNavView.findViewById<View>(R.id.account_nav)!!.performClick()
        idle()
        (host.childFragmentManager.primaryNavigationFragment as MeMainFragment).binding!!.titleView.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.last() as AccountBottomSheetFragment
        val form = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView() as ComposeView
        form.findByText("Email")!!.type("ada@shop.example")
        form.findByText("Password")!!.type("Glow2024")
        form.findByText("Log in")!!.click()
        waitFor { activity.supportFragmentManager.fragments.none { it is AccountBottomSheetFragment } }
        activity.binding.bottomNavView.findViewById<View>(R.id.home_nav_glad)!!.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is HomeLandingFragment }
        val news = page<NewsCalendarViewModel>("Matte Revolution Lipstick")
        views(card(news, "Matte Revolution Lipstick")).first { it is ButtonWishlist }.performClick()
        val backend = ReplacementServers.backendServer!!
        waitFor { backend.wishlistSkus().isNotEmpty() }
        // The card's product (one of its shades) is on the signed-in user's wishlist.
        assertTrue(backend.wishlistSkus().toString(), backend.wishlistSkus().single() in listOf("LIP-PT-01", "LIP-WN-02", "LIP-VV-03"))
    }

    @Test
    fun aContentTabShowsItsCmsPageSectionsAndAnItemTapOpensItsLink() {
        // The "app-home" tab "Beauty club" links to the content page of that slug.
        val club = page<ContentLoadingFragment>("Birthday gift")
        val ui = club.navHostFragment!!.childFragmentManager.primaryNavigationFragment as ContentUIFragment
        val page = ui.requireView() as ComposeView
        // Its layout widgets (a carousel and a grid) with their headers and item cards, in page order;
        // the widgets the page does not show (hero banner, content block) are left out.
        val shown = page.texts()
        assertEquals(shown.toString(), listOf("Club perks", "Treats for members", "Birthday gift", "Free delivery", "Member picks", "Lip edit", "Our story"),
            shown.filter { it != "Beauty club" })
        assertTrue(shown.none { "Join the club" in it })
        // Inside the content graph a tap hands the item's link to the shared state; the home page
        // opens it (with the item's title as the action) and clears the pending link.
        page.findByText("Free delivery")!!.click()
        waitFor(5_000) { host.navController.currentDestination!!.id == R.id.home_contentWebFragment }
        assertEquals(R.id.home_contentWebFragment, host.navController.currentDestination!!.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("FREE DELIVERY", args.getString("title"))
        assertTrue(args.toString(), args.getString("link")!!.endsWith("/help/delivery-information"))
        assertEquals(null, ui.collectionViewModel.contentState.value)
    }

    private fun card(page: Fragment, title: String): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        return (0 until list.childCount).map { list.getChildAt(it)!! }.first { title in texts(it) }
    }

    private fun cardTitles(page: Fragment): List<String> {
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)).take(2) }.filter { it != "NEW" && it != "Watch and learn" }
    }

    /** Shows the home tab's page of type [T] (selecting its tab) once it shows [text]. */
    private inline fun <reified T : Fragment> page(text: String): T {
        val find = { home?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull() }
        waitFor { find()?.view != null && home!!.binding.tabLayout.tabCount > 0 }
        val position = home!!.adapter!!.differ.currentList.indices.first { home!!.adapter!!.c(it) is T }
        home!!.binding.tabLayout.e(position)!!.a()
        waitFor { text in texts(find()?.view) }
        return find()!!
    }

    private fun waitFor(millis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ComposeView -> view.texts()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
