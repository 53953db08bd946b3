/*
 * Drives the shop screens end to end under Robolectric. Each test builds the app's launcher
 * activity against the servers started by ReplacementServers, switches bottom-navigation tabs, and
 * taps views and Compose nodes. It then checks the fragment shown, the URL its WebView was asked
 * to load, the recorded vendor calls and the stored flags. Steps that start asynchronous work are
 * followed by idle(), which pumps the main looper until a condition holds, so assertions see the
 * settled screen. launch() must run before any other helper because it assigns the activity field;
 * stop() clears recorded calls and stops the servers after each test.
 */
package com.elvalin.magic.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.ProductCardCompactBinding
import app.magic.activity.bottomNavView
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.shop.presentation.view.BasketWebFragment
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.elvalin.magic.shop.presentation.view.ShopProductListingPageFragment
import com.elvalin.magic.shop.presentation.view.ShopProductSearchFragment
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import com.elvalin.magic.view.utils.ButtonWishlist
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import server.ReplacementServers
import standin.VendorCalls

/**
 * The shop's jobs from the program's start: the launcher with onboarding done, the shop tab, then
 * the taps and links a user follows, against the replacement servers.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    /**
     * Assigned by launch(); helpers that read views use it, so calling one before launch() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MagicBaseActivity

    @After
    fun stop() {
        // Cleared after every test so recorded vendor calls never reach the next one.
        VendorCalls.clear()
        ReplacementServers.stop()
    }

    @Test
    fun theShopTabShowsTheLandingFromTheCategoryPageAndItsLinksOpenTheirScreens() {
        // openShop() launches, taps the shop tab and waits for a Success landing state, so the
        // Compose tree already holds the loaded landing.
        val compose = openShop().requireView().findViewById<ComposeView>(R.id.compose_view)!!
        // The store's landing category page: its hero images, then its product listings.
        assertEquals(listOf("New in", "Skincare"), compose.root.findAllByTag("hero_image").map { it.contentDescription })
        assertEquals(listOf("MAKEUP", "SKINCARE"), compose.root.findAllByTag("category_chip").map { it.text })
        assertEquals(listOf("Lipstick", "Skincare"), compose.root.findAllByTag("product_list").map { it.text })
        // Six product cards over the whole landing.
        assertEquals(6, compose.root.findAllByTag("product_card").size)

        // A carousel's "view all" opens its listing.
        compose.root.findAllByTag("view_all").first().click()
        // The listing opens on later looper rounds; waiting for it first keeps the cast on the
        // next line from failing.
        idle { shown() is ShopProductListingPageFragment }
        assertEquals("lipstick", (shown() as ShopProductListingPageFragment).slug)
        // Back goes through the activity's dispatcher, as the system back key does.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { shown() is ShopLandingFragment }

        // Looked up again because a fragment's view can be recreated when it returns from the back
        // stack, so the first ComposeView reference may be detached.
        val landing = shown().requireView().findViewById<ComposeView>(R.id.compose_view)!!

        // A category chip opens the category's page, titled with the category.
        landing.root.findAllByTag("category_chip").first().click()
        idle { shown() is ShopProductWebFragment }
        // webUrl reads the last URL the page asked its WebView to load.
        assertEquals("https://www.beautystore.example/uk/makeup", webUrl(shown()))
        // The chip's title travels in the fragment's arguments under "title".
        assertEquals("MAKEUP", shown().requireArguments().getString("title"))
        activity.onBackPressedDispatcher.onBackPressed()
        idle { shown() is ShopLandingFragment }

        // A hero image opens its link.
        shown().requireView().findViewById<ComposeView>(R.id.compose_view)!!.root.findAllByTag("hero_image").first().click()
        idle { shown() is ShopProductWebFragment }
        assertEquals("https://www.beautystore.example/uk/makeup/lips", webUrl(shown()))
    }

    @Test
    fun aSignedInUsersLandingShowsHerRecommendationsAndIconicLookWhoseCardsOpenTheProductPage() {
        // Launched first so signIn has an activity; openShop is then told not to launch again,
        // keeping this signed-in activity.
        launch()
        // Lin saved her look before (dry skin, the supermodel look): the backend's activities recommend for it.
        signIn("lin@shop.example", "Routine2024")
        val compose = openShop(launched = true).requireView().findViewById<ComposeView>(R.id.compose_view)!!
        // openShop waits only for the landing state; the personal sections come later, so this
        // waits for the looks header.
        idle { compose.findByText("Iconic looks") != null }
        // compose.dump() is the failure message, so a missing header prints the whole tree.
        assertTrue(compose.dump(), compose.texts().containsAll(listOf("Your skincare routine", "Iconic looks")))
        // Her skincare recommendations for dry skin, then the iconic look's products, before the listings' products.
        val cards = compose.root.findAllByTag("product_card")
        // take(5) keeps the two routine products and the look's three products; listing cards
        // follow them, so cards[2] below is the look's first product, the lip liner.
        assertEquals(listOf("Magic Serum", "Magic Cream", "Lip Cheat Lip Liner", "Pillow Talk Push Up Lashes Mascara", "Airbrush Flawless Foundation"), cards.take(5).map { it.text })

        // A look's card opens its product page.
        cards[2].click()
        idle { shown() is ShopProductWebFragment }
        // The look product's page carries the app context and platform query parameters.
        assertEquals("https://www.shop.example/uk/product/lip-liner/lip-cheat-pillow-talk?context=app&platform=android", webUrl(shown()))
    }

    @Test
    fun shopLinksOpenTheProductPageAndTheListing() {
        // Used only for the launch and the landing; openLink then navigates through the same nav
        // host.
        openShop()
        // The product code comes out lowercased in the page path: LIP-PT-01 becomes lip-pt-01.
        openLink("magic://shop/product/LIP-PT-01")
        idle { shown() is ShopProductWebFragment }
        assertEquals("https://www.shop.example/uk/product/lip-pt-01?context=app&platform=android", webUrl(shown()))
        // Its share menu item shares the product's link.
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.shareItem))
        // Sharing starts a chooser whose wrapped intent, under EXTRA_INTENT, holds the text in
        // EXTRA_TEXT.
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        // The page's title, then its link without the store's locale.
        assertTrue(shared, shared!!.endsWith("\nhttps://www.shop.example/product/lip-pt-01?context=app&platform=android"))

        // A second link, handled while the product page is still shown.
        openLink("magic://shop/productlisting/lipstick")
        idle { shown() is ShopProductListingPageFragment }
        assertEquals("lipstick", (shown() as ShopProductListingPageFragment).slug)
    }

    @Test
    fun theBasketAndWishlistTabsLoadTheirPages() {
        launch()
        // tab() taps the basket item and idles; the basket page must be on top with no extra wait.
        tab(R.id.basket_nav)
        assertTrue(shown() is BasketWebFragment)
        assertEquals("https://www.shop.example/uk/basket?context=app&platform=android", webUrl(shown()))
        tab(R.id.wishlist_nav)
        assertEquals("https://www.shop.example/uk/wishlist?context=app&platform=android", webUrl(shown()))
    }

    @Test
    fun searchingFromTheShopShowsTheStoresProductsAndAddsOneToTheBag() {
        // Done before openSearch launches the app, so the consent is already stored when it
        // starts.
        consentToAnalytics()
        val search = openSearch()
        // openSearch has waited for the search fragment to be shown, so its presenter's binding is
        // expected to exist.
        val binding = search.presenter.binding!!
        // Passing true submits the query, as pressing search on the keyboard does.
        binding.searchView.setQuery("matte", true)
        // The count text stays empty until the results arrive, so its filling marks the search as
        // done.
        idle { binding.featureEnabled.text.isNotEmpty() }
        // The products of the store's index that match the query, as cards with their count.
        assertEquals("6 items", binding.featureEnabled.text.toString())
        // variableType holds one child view per result card.
        val cards = binding.variableType
        assertEquals(6, cards.childCount)
        // texts() flattens the card's TextViews in child order; the second is the product name.
        assertEquals("Matte Revolution Lipstick", texts(cards.getChildAt(0))[1])

        // The first card's button puts its product in the backend basket; the badge follows.
        VendorCalls.clear()
        (ViewDataBinding.getBinding(cards.getChildAt(0)) as ProductCardCompactBinding).addButton.performClick()
        // The badge is null until the basket holds an item, hence ?. in the wait and !! only after
        // it.
        idle { activity.binding.bottomNavView.getBadge(R.id.basket_nav)?.badgeText == "1" }
        assertEquals("1", activity.binding.bottomNavView.getBadge(R.id.basket_nav)!!.badgeText)
        // The add-to-cart events: Braze's custom event and Snowplow's bag event for the card.
        assertEquals("fe_add_to_cart", VendorCalls.of("braze").single { it.name == "logCustomEvent" }.args[0])
        // The event's first argument is searched as text for both the bag-add schema and the
        // card's SKU.
        assertTrue(VendorCalls.of("snowplow").any { it.name == "track" && "ecom.bag.add" in it.args[0].toString() && "LIP-PT-01" in it.args[0].toString() })
    }

    @Test
    fun aCardsWishlistTapWhileSignedOutSetsTheExpiredLoginFlag() {
        // No sign-in here, so the wishlist call goes out without a session.
        val binding = openSearch().presenter.binding!!
        binding.searchView.setQuery("matte", true)
        idle { binding.variableType.childCount > 0 }
        // The app's datastore repository; observeBooleanSetting(...).first() reads the current
        // value once.
        val settings = (RuntimeEnvironment.getApplication() as BaseApplication).userDataStoreRepository
        // Precondition: the flag starts false, so a later true comes from this tap.
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first() })

        // The backend refuses the wishlist update (401, no session): the expired-login flag is set.
        val card = binding.variableType.getChildAt(0) as ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it is ButtonWishlist }.performClick()
        // The flag is written asynchronously after the refused call, so this waits for it to turn
        // true.
        idle { runBlocking { settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first() } }
        assertTrue(runBlocking { settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first() })
        // The 401 path sets only the expired flag.
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_SOFT_LOGIN").first() })
    }

    @Test
    fun aCardsWishlistTapPastTheReAuthenticationDateSetsTheSoftLoginFlag() {
        launch()
        // A remembered customer whose sign-in must be renewed at once: the backend answers its wishlist calls 446.
        signIn("remembered@shop.example", "Remember2024")
        // launched = true keeps the signed-in activity.
        val binding = openSearch(launched = true).presenter.binding!!
        binding.searchView.setQuery("matte", true)
        idle { binding.variableType.childCount > 0 }
        val settings = (RuntimeEnvironment.getApplication() as BaseApplication).userDataStoreRepository
        // Same precondition as the expired-login test, for the soft flag.
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_SOFT_LOGIN").first() })

        val card = binding.variableType.getChildAt(0) as ViewGroup
        (0 until card.childCount).map { card.getChildAt(it) }.first { it is ButtonWishlist }.performClick()
        idle { runBlocking { settings.observeBooleanSetting("CT_SOFT_LOGIN").first() } }
        assertTrue(runBlocking { settings.observeBooleanSetting("CT_SOFT_LOGIN").first() })
        assertFalse(runBlocking { settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first() })
        // The refused update leaves the backend wishlist empty.
        assertEquals(emptyList<String>(), ReplacementServers.backendServer!!.wishlistSkus())
    }

    @Test
    fun aSearchWithoutMatchesShowsTheNoResultsText() {
        val binding = openSearch().presenter.binding!!
        binding.searchView.setQuery("qqqzzz", true)
        // The no-results text becoming visible marks the finished search; the results group is
        // hidden by then.
        idle { binding.noItemFound.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.itemSearchGroup.visibility)
        // The query appears in the message between double quotes.
        assertEquals("No results for \"qqqzzz\"", binding.noItemFound.text.toString())
    }

    @Test
    fun listingPagesLoadWithTheirTitleAndTheFragranceFinderBanner() {
        openShop()
        // The standard listing's page, merged with the (signed-out, empty) wishlist, is shown titled.
        openLink("magic://shop/productlisting/lipstick")
        // plp() waits for the listing page, its inner visible page and that page's content; this
        // slug gives the standard page, fragrance below gives the immersive one.
        assertTrue(plp() is com.elvalin.magic.shop.presentation.view.productlisting.PLPStandardFragment)
        // The listing's name appears in capitals as the activity title.
        assertEquals("LIPSTICK", activity.title.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        idle { shown() is ShopLandingFragment }
        // An immersive listing of the "app_fragrance" category leads with the fragrance finder.
        openLink("magic://shop/productlisting/fragrance")
        val immersive = plp()
        assertTrue(immersive is com.elvalin.magic.shop.presentation.view.productlisting.PLPImmersiveFragment)
        assertEquals("FRAGRANCE", activity.title.toString())
        // The finder's text is the first text of the page's first ComposeView.
        assertEquals("Fragrance finder", immersive.compose()!!.texts().first())
    }

    @Test
    fun aCategoryListingShowsItsProductsAsCardsAndACardOpensTheProductPage() {
        // The landing's "view all" opens the lipstick category's listing.
        openShop().requireView().findViewById<ComposeView>(R.id.compose_view)!!.root.findAllByTag("view_all").first().click()
        val listing = plp().compose()!!
        // The backend's three lipsticks, each a card with its badge, name, shade line and the store's price.
        val cards = listing.root.all().filter { it.testTag?.startsWith("ProductCardItem_") == true }
        // One card per backend lipstick; only nodes whose test tag starts with ProductCardItem_
        // are counted.
        assertEquals(3, cards.size)
        // Texts in order: badge, name, shade line, price; later texts are not checked.
        assertEquals(listOf("BESTSELLER", "MATTE REVOLUTION LIPSTICK", "LONG-WEARING MATTE LIPSTICK", "$37.70"), cards[0].texts().take(4))
        assertTrue(cards.all { "MATTE REVOLUTION LIPSTICK" in it.texts() && "$37.70" in it.texts() })

        // A card's tap opens its product page.
        cards[0].click()
        idle { shown() is ShopProductWebFragment }
        // webUrl gives null while the WebView has loaded nothing; !! then fails the test.
        val url = webUrl(shown())!!
        // This listing's product page uses the /us/ store path, unlike the landing's /uk/ links.
        assertEquals("https://www.shop.example/us/product/lipstick/matte-revolution-pillow-talk?context=app&platform=android", url)
    }

    @Test
    fun aSignedInUsersCardAddsItsProductToTheWishlistAndRemovesIt() {
        launch()
        // With the defaults, signs in as the backend's registered default customer.
        signIn()
        val search = openSearch(launched = true)
        val binding = search.presenter.binding!!
        binding.searchView.setQuery("matte", true)
        idle { binding.variableType.childCount > 0 }
        val card = binding.variableType.getChildAt(0) as ViewGroup
        // Only the card's direct children are searched for the heart.
        val heart = (0 until card.childCount).map { card.getChildAt(it) }.first { it is ButtonWishlist }
        // The view model's repository reads the backend wishlist back, independent of the heart's
        // own state.
        val repository = search.viewModel.wishlistRepository
        // fetchWishlist("gb") must return Data, or the cast fails the test; a line with no product
        // maps to a null SKU.
        fun backend() = runBlocking { ((repository.fetchWishlist("gb") as app.api2.Data<*>).data as com.elvalin.mothership.model.Wishlist).items.orEmpty().map { it.product?.sku } }
        // Its heart adds the product to the backend wishlist (read back), and again removes it.
        heart.performClick()
        // Each wait round re-reads the backend, blocking the test thread until the add shows.
        idle { backend().isNotEmpty() }
        assertEquals(listOf("LIP-PT-01"), backend())
        // A second tap on the same heart removes the product.
        heart.performClick()
        idle { backend().isEmpty() }
        assertEquals(emptyList<String>(), backend())
    }

    /** The listing page's inner page (standard or immersive) once its nav host shows one. */
    private fun plp(): Fragment {
        idle { shown() is ShopProductListingPageFragment }
        val page = shown() as ShopProductListingPageFragment
        // The inner nav host attaches its page after the outer page appears, so this waits for a
        // visible child.
        idle { page.navHost?.childFragmentManager?.fragments?.any { it.isVisible } == true }
        // The chosen page also counts as loaded when its ComposeView shows text or the activity
        // title is set, so both standard and immersive pages pass.
        return page.navHost!!.childFragmentManager.fragments.last { it.isVisible }.also { p -> idle { p.compose()?.texts().orEmpty().isNotEmpty() || activity.title.isNotEmpty() } }
    }

    private fun Fragment.compose(): ComposeView? {
        // Depth-first and pre-order: the view itself wins, then children in index order; null when
        // the subtree holds none.
        fun find(v: View): ComposeView? = v as? ComposeView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(requireView())
    }

    /** Signs in from the account tab's login sheet (a registered customer of the replacement backend). */
    private fun signIn(email: String = "ada@shop.example", password: String = "Glow2024") {
        // The account tab's title view is the sign-in entry that opens the login sheet.
        tab(R.id.account_nav)
        (shown() as com.elvalin.magic.view.me.MeMainFragment).binding!!.titleView.performClick()
        idle()
        // The sheet is the newest fragment of the activity's manager; its single host fragment's
        // last child is the login form, a ComposeView.
        val sheet = activity.supportFragmentManager.fragments.last() as app.di.AccountBottomSheetFragment
        val form = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView() as ComposeView
        form.findByText("Email")!!.type(email)
        form.findByText("Password")!!.type(password)
        form.findByText("Log in")!!.click()
        val settings = (RuntimeEnvironment.getApplication() as BaseApplication).userDataStoreRepository
        // Done when CT_LOGIN is true and the sheet has closed; after 5 s idle gives up and the
        // later steps fail instead.
        idle { runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() } && activity.supportFragmentManager.fragments.none { it is app.di.AccountBottomSheetFragment } }
    }

    private fun consentToAnalytics() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Writes the "dataAnalysis" key straight into the preferences datastore and blocks until
        // the write is done.
        runBlocking { app.userDataStoreRepository.dataStore.edit { it[booleanPreferencesKey("dataAnalysis")] = true } }
    }

    private fun openSearch(launched: Boolean = false): ShopProductSearchFragment {
        // The landing's search menu item opens the search fragment through onOptionsItemSelected.
        openShop(launched).onOptionsItemSelected(RoboMenuItem(R.id.menu_search))
        idle { shown() is ShopProductSearchFragment }
        return shown() as ShopProductSearchFragment
    }

    /**
     * Recurses into view groups so nested TextViews appear in child order; other views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webUrl(fragment: Fragment): String? {
        // Same depth-first search as compose(), here for the first WebView.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Robolectric's shadow keeps the last URL passed to the WebView; !! fails the test if the
        // fragment has no WebView.
        return shadowOf(find(fragment.requireView())!!).lastLoadedUrl
    }

    /** A shop link as the navigation hands it to the shop landing (its deep-link intent argument). */
    private fun openLink(link: String) {
        // The main nav host's controller, so the link goes through the app's own navigation graph.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        // The intent sits under the key the Navigation library uses for a deep-link intent, so the
        // landing reads it as if the system had delivered the link.
        nav.navigate(R.id.tab_shop_destination, Bundle().apply {
            putParcelable("android-support-nav:controller:deepLinkIntent", Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        })
        idle()
    }

    private fun openShop(launched: Boolean = false): ShopLandingFragment {
        // Callers that already launched and signed in pass true, so their activity is kept.
        if (!launched) launch()
        tab(R.id.shop_nav_glad)
        val landing = shown() as ShopLandingFragment
        // The wait ends when the landing view model's state becomes Success.
        idle { landing.viewModel.landingState.value is app.prefs.sync.Success<*> }
        return landing
    }

    private fun tab(id: Int) {
        // The nav item's view is clicked, as a user's tap would be.
        activity.binding.bottomNavView.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun shown(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last { it.isVisible }

    /** Runs the main looper a few rounds, and on until [until] holds (at most 5 s). */
    private fun idle(until: () -> Boolean = { true }) {
        // Once the 5 s deadline passes, the loop ends even if until() is still false, and the
        // caller's assertion reports it.
        val end = System.currentTimeMillis() + 5_000
        var rounds = 0
        // Worked through: rounds++ < 5 is true for rounds 0 to 4, so the body runs six times
        // before until() is first evaluated, at least 180 ms of sleeps; after that the loop goes
        // on only while until() is false.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets server threads post their answers before the next round runs them.
            Thread.sleep(30)
        } while ((rounds++ < 5 || !until()) && System.currentTimeMillis() < end)
    }

    private fun launch() {
        // Started before the activity so its first calls reach them.
        ReplacementServers.start()
        // The process keeps the API client made for an earlier test's servers.
        app.api2.ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // Onboarding is stored as complete before the activity is built, so the launch opens on
        // the tabs.
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MagicBaseActivity::class.java, intent).setup().get()
        idle()
    }
}
