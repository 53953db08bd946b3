/*
 * Drives the learn screens under Robolectric against the replacement servers. Each test launches
 * the main activity with onboarding marked complete and moves to the learn graph. It then reads
 * view and Compose texts to check the landing's carousels, tag listings, shoppable video pages,
 * search, the media activity and learn links. The helpers compose, waitFor and idle pump the main
 * looper until a condition holds or a timeout passes, so the assertions that follow see settled
 * screens. signIn goes through the account tab's bottom-sheet form and comes back to learn; the
 * backend records basket and wishlist SKUs for the purchase test to read.
 */
package com.elvalin.magic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.onboarding.OnBoardingStep
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment
import com.elvalin.magic.learn.presentation.view.LearnSearchFragment
import com.elvalin.magic.view.shoppable.ShoppableContentFragment
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.ViewModelProvider
import app.learn.viewmodel.TagVideosViewModel
import app.prefs.sync.Success
import app.learn.ui.LearnVideoListUiState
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
import server.ReplacementServers
import app.deeplink.AppStart
import android.net.Uri
import androidx.media3.ui.PlayerView
import app.di.AccountBottomSheetFragment
import app.magic.activity.bottomNavView
import com.elvalin.magic.learn.presentation.view.LearnVideoFullScreenFragment
import com.elvalin.magic.view.me.MeMainFragment
import com.elvalin.magic.view.media.MagicMediaActivity
import com.elvalin.magic.shop.presentation.view.productCarousel.ButtonProduct
import com.elvalin.magic.view.utils.ButtonWishlist

/**
 * The learn screens from the program's start: the launcher (onboarding complete) opens the learn
 * graph as its "magic://learn" link does; the landing shows the learn index's videos in one
 * carousel per tag, and a tag opens its listing.
 */
@RunWith(RobolectricTestRunner::class)
class LearnTabTest {
    private lateinit var activity: MagicBaseActivity
    /**
     * Kept so the link test can pause, stop and destroy the launcher before opening a new
     * activity.
     */
    private lateinit var launcher: org.robolectric.android.controller.ActivityController<MagicBaseActivity>
    /**
     * A getter, so each access looks up the nav host of the current activity.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
    /**
     * The nav host's primary fragment, that is the destination on screen, or null. It is re-read
     * on each access, so checks after a waitFor see the newest page.
     */
    private val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    @Before
    fun launch() {
        ReplacementServers.start()
        // Clears the process-wide API client so the next one is built for this test's servers; a
        // client left from an earlier test would keep the old address.
        app.api2.ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Saved before the launch so the launcher starts past onboarding.
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume.
        launcher = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup()
        activity = launcher.get()
        // Navigation starts only once the controller has a current destination, that is once its
        // graph is set.
        waitFor { host.navController.currentDestination != null }
        host.navController.navigate(R.id.learn_nav)
    }

    @After
    fun stop() = ReplacementServers.stop()

    @Test
    fun theLandingShowsACarouselPerTagAndATagOpensItsListing() {
        // Waits until the landing shows this video title, then returns the ComposeView that holds
        // it for the tag lookups below.
        val landing = compose<LearnLandingFragment>("Lashes that lift")
        // The learn index's tags, most used first, each with its videos; then the tutorials.
        val carousels = landing.root.findAllByTag("carousel").map { it.text }
        // Six carousels, in exactly this order.
        assertEquals(listOf("Quick looks", "Lips", "Evening", "Eyes", "Face", "Skincare"), carousels)
        // Each carousel's videos are the cards of its lazy row (the compiled carousel row and item).
        val rows = landing.root.findAllByTag("carousel_videos")
        // Each carousel header has one video row.
        assertEquals(carousels.size, rows.size)
        assertEquals(listOf("How to get the Pillow Talk lip", "Flawless base in five minutes", "Lashes that lift"), rows[0].findAllByTag("carousel_video").map { it.text })
        assertEquals(listOf("Try on: Pillow Talk", "Try on: smoky eye"), landing.root.findAllByTag("tutorial").map { it.text })

        // A tag header is clickable and navigates to that tag's listing.
        landing.findByText("Quick looks")!!.click()
        idle()
        val listing = shown as LearnContentsListingPageFragment
        // The title argument is the tag name in capitals: "Quick looks" gives "QUICK LOOKS".
        assertEquals("QUICK LOOKS", listing.requireArguments().getString("title"))
        // Scoping the provider to the listing fragment returns the same view model instance the
        // screen uses.
        val videos = ViewModelProvider(listing)[TagVideosViewModel::class.java].videosState
        // Polled until Success, since no other state carries the list.
        waitFor { videos.value is Success<*> }
        val found = ((videos.value as Success<*>).data as LearnVideoListUiState)
        // The listing holds the same three videos as the first carousel, in the same order.
        assertEquals(listOf("How to get the Pillow Talk lip", "Flawless base in five minutes", "Lashes that lift"), found.videoList.map { (it as com.elvalin.magic.learn.domain.MediaInfo).title })
    }

    @Test
    fun aCarouselVideoOpensAsAShoppableVideo() {
        val landing = compose<LearnLandingFragment>("Lashes that lift")
        landing.findByText("Lashes that lift")!!.click()
        // The video's product (its appearance), priced for the store.
        waitFor { shown is ShoppableContentFragment && "Pillow Talk Push Up Lashes Mascara" in texts(shown!!.view) }
        assertTrue(texts(shown?.view).toString(), texts(shown?.view).containsAll(listOf("Pillow Talk Push Up Lashes Mascara", "£27.00")))
        // The posted player set-up (prepareMediaPlayback) titles the page with the video's title.
        val page = (shown as ShoppableContentFragment).binding!!
        waitFor { page.footerText.text.toString() == "Lashes that lift" }
        assertEquals("Lashes that lift", page.footerText.text.toString())
    }

    @Test
    fun aSignedInUserPutsAShoppableVideosProductInTheBagAndOnTheWishlist() {
        // Signs in first; signIn ends back on the learn graph.
        signIn()
        compose<LearnLandingFragment>("Lashes that lift").findByText("Lashes that lift")!!.click()
        waitFor { shown is ShoppableContentFragment && "Pillow Talk Push Up Lashes Mascara" in texts(shown!!.view) }
        val page = (shown as ShoppableContentFragment).binding!!
        // The player is attached to the view later than the page appears, so it is awaited before
        // its media item is read.
        waitFor { page.playerView.player != null }
        assertEquals(Uri.parse("https://video.shop.example/learn/learn-lashes.mp4"), page.playerView.player!!.currentMediaItem!!.localConfiguration!!.uri)
        val cards = page.productCarousel.viewBinding.recyclerView
        // The card is picked by its product name, not by its position in the carousel.
        val card = (0 until cards.childCount).map { cards.getChildAt(it) }.first { "Pillow Talk Push Up Lashes Mascara" in texts(it) }
        // The card's button puts the product in the user's bag, its heart on the wishlist.
        views(card).first { it is ButtonProduct }.performClick()
        // The replacement backend records the SKUs the app sends for the basket and the wishlist.
        val backend = ReplacementServers.backendServer!!
        // The basket update is asynchronous, so the test polls until a SKU appears.
        waitFor { backend.basketSkus().isNotEmpty() }
        // Exactly one SKU, the mascara's.
        assertEquals(listOf("MSC-BK-01"), backend.basketSkus())
        views(card).first { it is ButtonWishlist }.performClick()
        // The same card's heart must put the same SKU on the wishlist.
        waitFor { backend.wishlistSkus().isNotEmpty() }
        assertEquals(listOf("MSC-BK-01"), backend.wishlistSkus())
    }

    @Test
    fun aShoppableVideosFullScreenButtonPlaysItInTheMediaActivity() {
        compose<LearnLandingFragment>("Lashes that lift").findByText("Lashes that lift")!!.click()
        // Safe casts, because the shown fragment may still be the landing while this polls.
        waitFor { (shown as? ShoppableContentFragment)?.binding?.playerView?.player != null }
        val page = shown as ShoppableContentFragment
        page.binding!!.playerView.pressFullscreenButton()
        idle()
        // The media activity's full-screen page (the tutorial graph) plays the video, titled with it.
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The intent was taken from the activity's record or, if that was empty, the
        // application's; its target must be the media activity.
        assertEquals(MagicMediaActivity::class.java.name, intent.component!!.className)
        // Robolectric only records started activities, so the captured intent is launched here by
        // hand.
        val media = Robolectric.buildActivity(MagicMediaActivity::class.java, intent).setup().get()
        // The full-screen page is the primary destination of the media activity's nav host.
        val full = (media.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as LearnVideoFullScreenFragment
        val view = full.requireView().findViewById<PlayerView>(R.id.player_view)!!
        waitFor { view.player != null }
        assertEquals(Uri.parse("https://video.shop.example/learn/learn-lashes.mp4"), view.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("Lashes that lift", full.screenTitle())
    }

    @Test
    fun theSearchFieldOpensTheLearnSearch() {
        compose<LearnLandingFragment>("Lashes that lift")
        // A tap on the search overlay navigates to the search destination.
        shown!!.requireView().findViewById<View>(R.id.search_overlay)!!.performClick()
        idle()
        assertEquals(R.id.learn_searchFragment, host.navController.currentDestination!!.id)
        assertTrue(shown is LearnSearchFragment)
    }

    @Test
    fun theSearchSuggestsTheLearnTagsAndTypingNarrowsThem() {
        compose<LearnLandingFragment>("Lashes that lift")
        shown!!.requireView().findViewById<View>(R.id.search_overlay)!!.performClick()
        idle()
        // The search page's views are reached through its presenter's binding.
        val binding = (shown as LearnSearchFragment).presenter.binding!!
        val list = binding.itemSuggestionRecyclerView
        // Suggestions arrive asynchronously; this waits for at least one row.
        waitFor { list.childCount > 0 }
        // Before any typing, all six tags are suggested in the landing's order.
        assertEquals(listOf("Quick looks", "Lips", "Evening", "Eyes", "Face", "Skincare"), texts(list))
        // "Lips" is the only one of the six tags that contains "lip", so typing it leaves one
        // suggestion.
        binding.searchView.p.setText("lip")
        idle()
        assertEquals(listOf("Lips"), texts(list))
    }

    @Test
    fun aTagsListingShowsItsVideosAndATapPlaysOne() {
        // Clicking "Evening" opens that tag's listing; compose then waits for its only video.
        compose<LearnLandingFragment>("Lashes that lift").findByText("Evening")!!.click()
        val listing = compose<LearnContentsListingPageFragment>("The perfect red lip")
        assertEquals(listOf("The perfect red lip"), listing.root.findAllByTag("listing_video").map { it.text })
        // With one video, the count label reads "1 video".
        assertEquals("1 video", (shown as LearnContentsListingPageFragment).binding.productListingCount.text.toString())
        listing.findByText("The perfect red lip")!!.click()
        // The shoppable page is recognised by its footer title, which comes last.
        waitFor { (shown as? ShoppableContentFragment)?.binding?.footerText?.text?.toString() == "The perfect red lip" }
        assertEquals("The perfect red lip", (shown as ShoppableContentFragment).binding!!.footerText.text.toString())
    }

    @Test
    fun aLearnSearchShowsItsResultsAndARowPlaysTheVideo() {
        compose<LearnLandingFragment>("Lashes that lift")
        shown!!.requireView().findViewById<View>(R.id.search_overlay)!!.performClick()
        idle()
        val binding = (shown as LearnSearchFragment).presenter.binding!!
        // The second argument true submits the query as well as setting it.
        binding.searchView.setQuery("red lip", true)
        val rows = binding.recyclerResults
        waitFor { rows.childCount > 0 }
        // "red lip" must match exactly one result row.
        assertEquals(1, rows.childCount)
        assertTrue(texts(rows).toString(), "The perfect red lip" in texts(rows))
        // Tapping a row starts the media activity with the video's URL in its "link" extra.
        rows.getChildAt(0).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MagicMediaActivity::class.java.name, intent.component!!.className)
        assertEquals("https://video.shop.example/learn/learn-red-lip.mp4", intent.extras!!.getString("link"))
    }

    @Test
    fun aLearnVideoLinkOpensThatVideo() {
        // A link clears the task: the launcher started by launch() goes first.
        launcher.pause().stop().destroy()
        AppStart.prepare()
        // The custom-scheme link and the web link each name a video by id and must open its
        // shoppable page titled with that video.
        for ((link, title) in listOf("magic://learn/learn-skincare-routine" to "Morning skincare routine",
                "https://www.shop.example/uk/learn/learn-red-lip" to "The perfect red lip")) {
            val opened = AppStart.open(link)
            AppStart.idleUntil { (AppStart.shown(opened) as? ShoppableContentFragment)?.binding?.footerText?.text?.toString() == title }
            // The link is the assertion message, so a failure names the form that failed.
            assertEquals(link, title, (AppStart.shown(opened) as ShoppableContentFragment).binding!!.footerText.text.toString())
        }
        // An id the learn index does not have leaves the landing with the app's "not available" answer.
        val unknown = AppStart.open("magic://learn/no-such-video")
        val landing = AppStart.shown(unknown) as LearnLandingFragment
        // Waits past both the unset and the Loading states of selectedContent before checking the
        // result.
        AppStart.idleUntil { landing.videosViewModel.selectedContent.value != null && landing.videosViewModel.selectedContent.value !is app.prefs.sync.Loading<*> }
        assertEquals(app.prefs.sync.Unavailable, landing.videosViewModel.selectedContent.value)
    }

    /**
     * Waits for the shown fragment to be a T that shows the text, asserts that, then returns the
     * first ComposeView under it that holds the text.
     */
    private inline fun <reified T : Fragment> compose(text: String): ComposeView {
        waitFor { shown is T && text in texts(shown!!.view) }
        // On timeout the message lists the shown fragment, its texts and, for the landing, its
        // carousels state, to show what was on screen instead.
        assertTrue(shown.toString() + " " + texts(shown?.view).toString() + " " + (shown as? LearnLandingFragment)?.videosViewModel?.carouselsState?.value, shown is T && text in texts(shown!!.view))
        // The page may hold several ComposeViews; only the one containing the text is returned.
        return views(shown!!.requireView()).filterIsInstance<ComposeView>().first { text in it.texts() }
    }

    /**
     * Opens the account tab, taps its title to raise the account sheet, fills and submits the
     * Compose login form, waits for the sheet to close, then returns to the learn graph.
     */
    private fun signIn() {
        activity.binding.bottomNavView.findViewById<View>(R.id.account_nav)!!.performClick()
        idle()
        (shown as MeMainFragment).binding!!.titleView.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.last() as AccountBottomSheetFragment
        // The form is the last child of the sheet's single child fragment, reached through two
        // child fragment managers.
        val form = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView() as ComposeView
        form.findByText("Email")!!.type("ada@shop.example")
        form.findByText("Password")!!.type("Glow2024")
        form.findByText("Log in")!!.click()
        // Sign-in counts as finished once no account bottom sheet is left.
        waitFor { activity.supportFragmentManager.fragments.none { it is AccountBottomSheetFragment } }
        // Sign-in leaves the account tab on screen, so the test navigates back to learn.
        host.navController.navigate(R.id.learn_nav)
    }

    /**
     * Depth-first, each parent before its children, with v itself first.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Polls until done holds or the timeout (15 s by default) passes, and returns quietly on
     * timeout, so callers assert afterwards. done is checked before each idle, so a condition that
     * already holds costs no pass.
     */
    private fun waitFor(millis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    /**
     * Runs all due main-looper tasks, then sleeps 20 ms so background work can post its results
     * for the next pass.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * Collects TextView texts depth-first, and Compose texts through texts(); any other view gives
     * nothing. Null gives an empty list, so callers can pass shown?.view.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ComposeView -> view.texts()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
