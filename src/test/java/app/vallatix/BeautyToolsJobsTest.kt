package app.vallatix

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.webkit.WebViewCompat
import app.magic.activity.bottomNavView
import app.calendar.provider.HrefNavigator
import app.di.AppComponent
import app.api2.ShopApi
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixQuestionsLandingFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import com.elvalin.magic.vto.presentation.VRMakeUpStudioFragment
import com.elvalin.utils.magic.HrefData
import com.elvalin.magic.view.me.zalnoro.favouritelook.FavouriteLookResultFragment
import com.elvalin.magic.view.me.zalnoro.favouritelook.SelectFavouriteLookFragment
import com.elvalin.magic.view.me.zalnoro.skincareroutine.SkinTypeResultFragment
import com.elvalin.magic.profile.yourtmatch.presentation.AlveVexDetailsFragment
import com.elvalin.magic.shop.presentation.view.ShopLandingFragment
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import com.elvalin.magic.view.me.AccountDestination
import app.navigation.href.HrefRouter
import app.navigation2.NavigationHelper
import app.shop.search.ActionLandingToYourMatches
import shopdata.TypeShopLandingCategory
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ReplacementServers
import standin.VendorCalls

/**
 * The beauty tools from the program's start: the home tab's links open the makeup-match quiz and
 * the virtual makeup studio; the shop tab's carousels open the beauty profile results and your
 * matches.
 */
@RunWith(RobolectricTestRunner::class)
class BeautyToolsJobsTest {
    @After
    fun stop() {
        VendorCalls.clear()
        ReplacementServers.stop()
    }

    @Test
    fun makeupMatchQuizFromTheHomeLink() {
        val activity = launchOnboarded()
        openHomeLink(activity, "https://www.shop.example/finder/makeup-match-tool")
        val landing = shown(activity) as VallaTixQuestionsLandingFragment
        val landingView = landing.binding!!.composeView
        landingView.findByText(activity.getString(R.string.vallatix_start))!!.click()
        idle()

        val first = shown(activity) as VallaTixQuestionsFragment
        val page1 = first.binding!!.composeView
        repeat(40) { if (page1.findByText("fair") == null) idle() }
        assertNotNull(page1.dump(), page1.findByText("Which best describes your skin tone?"))
        page1.findByText("fair")!!.click()
        page1.findByText("warm")!!.click()
        idle()
        page1.findByText(activity.getString(R.string.vallatix_next))!!.click()
        idle()

        // The second page shows the finish question because the undertone answered is warm.
        val second = shown(activity) as VallaTixQuestionsFragment
        val page2 = second.binding!!.composeView
        repeat(40) { if (page2.findByText("blue") == null) idle() }
        assertNotNull(page2.dump(), page2.findByText("Which finish do you like?"))
        page2.findByText("blue")!!.click()
        page2.findByText("matte")!!.click()
        idle()
        page2.findByText(activity.getString(R.string.vallatix_next))!!.click()
        idle()
        // The last page saves the answers (the conditional one included) and opens the results.
        repeat(40) { if (shown(activity) !is VallaTixResultsLandingFragment) idle() }
        val results = shown(activity) as VallaTixResultsLandingFragment
        val resultsView = results.binding!!.composeView
        // The backend's result for the answers lists its categories (lips and eyes).
        val lips = activity.getString(R.string.result_category_lips)
        repeat(40) { if (resultsView.findByText(lips) == null) idle() }
        assertNotNull(resultsView.dump(), resultsView.findByText(activity.getString(R.string.result_category_eyes)))
        // A guest's save (the login-to-save card's log-in button, shown once the login state
        // arrives) asks to log in.
        val logIn = activity.getString(R.string.login_screen_submit)
        repeat(40) { if (resultsView.findByText(logIn) == null) idle() }
        resultsView.findByText(logIn)!!.click()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.di.AccountBottomSheetFragment })

        // A category shows its shade chips (one a product line) and the matched products.
        resultsView.findByText(lips)!!.click()
        idle()
        val child = shown(activity) as VallaTixResultChildFragment
        val childView = child.binding!!.composeView
        repeat(40) { if (childView.findByText("Lip Cheat Lip Liner") == null) idle() }
        assertNotNull(childView.dump(), childView.findByText("Matte Revolution Lipstick"))
        fun cards() = childView.root.all().filter { it.testTag?.startsWith("ProductCardItem_") == true }
        assertEquals(childView.dump(), 3, cards().size)
        // The liner's chip shows the liner.
        childView.findByText("Lip Cheat Lip Liner")!!.click()
        idle()
        assertEquals(childView.dump(), 1, cards().size)
        assertNotNull(childView.dump(), childView.findByText("LIP CHEAT LIP LINER"))
    }

    @Test
    fun beautyProfileFavouriteLookFromTheShopCarousel() {
        val activity = launchOnboarded()
        // Lin saved her look (supermodel) before.
        signIn(activity, "lin@shop.example", "Routine2024")
        openShopCarousel(activity, TypeShopLandingCategory.ICONIC_LOOKS)
        // The loading screen fetches the saved look and routes it to the favourite-look result.
        repeat(20) { if (shown(activity) !is FavouriteLookResultFragment) idle() }
        val result = shown(activity) as FavouriteLookResultFragment
        assertEquals("ICONIC LOOKS", result.requireArguments().getString("title"))
        // The header names her look, and the list holds the look's products from the backend.
        repeat(20) { if ("Lip Cheat Lip Liner" !in texts(result.requireView())) idle() }
        val shownTexts = texts(result.requireView())
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf(activity.getString(R.string.supermodel_title), "Matte Revolution Lipstick", "Lip Cheat Lip Liner")))

        // A product of the result opens its product page.
        var card: View = findText(result.requireView(), "Matte Revolution Lipstick")!!
        while (card.parent !is androidx.recyclerview.widget.RecyclerView) card = card.parent as View
        card.performClick()
        idle()
        val page = shown(activity) as ShopProductWebFragment
        assertTrue(page.navArgs.link, page.navArgs.link.contains("matte-revolution-pillow-talk"))
    }

    @Test
    fun beautyProfileFavouriteLookQuizFromTheAccountDashboard() {
        val activity = launchOnboarded()
        // Ada has saved no look yet (only her skin type).
        signIn(activity)
        val me = shown(activity) as com.elvalin.magic.view.me.MeMainFragment
        me.binding!!.tabs.getTabAt(com.elvalin.magic.view.me.AccountTabType.BEAUTY_PROFILE.status)!!.select()
        idle()
        val profile = me.childFragmentManager.fragments.single { it is app.account.AccountFragment && it.isVisible } as app.account.AccountFragment
        // The dashboard's entry: the loading screen finds no look and opens the quiz's start screen.
        profile.openDestination(AccountDestination.FAVOURITE_LOOK, true)
        repeat(20) { if (shown(activity) !is com.elvalin.magic.view.me.zalnoro.favouritelook.FavouriteLookStartFragment) idle() }
        shown(activity).requireView().findViewById<View>(R.id.btn_empty_state)!!.performClick()
        idle()
        val picker = (shown(activity) as SelectFavouriteLookFragment).binding!!
        picker.optionTwelveText.performClick()
        picker.optionTwoButton.performClick()
        picker.actionButton.performClick()
        // The saved look (medium, bombshell) heads the result, which lists its products from the backend.
        repeat(20) { if (shown(activity) !is FavouriteLookResultFragment) idle() }
        val result = shown(activity) as FavouriteLookResultFragment
        repeat(20) { if ("Luxury Eyeshadow Palette" !in texts(result.requireView())) idle() }
        val shownTexts = texts(result.requireView())
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf(activity.getString(R.string.bombshell_title), "Luxury Eyeshadow Palette", "Airbrush Flawless Foundation")))
        assertTrue(shownTexts.toString(), "Lip Cheat Lip Liner" !in shownTexts)
    }

    @Test
    fun beautyProfileSkinTypeResultListsTheBackendsProducts() {
        val activity = launchOnboarded()
        // Ada's saved look has an oily skin type.
        signIn(activity)
        openShopCarousel(activity, TypeShopLandingCategory.SKIN_CARE_ROUTINE)
        repeat(20) { if (shown(activity) !is SkinTypeResultFragment) idle() }
        val result = shown(activity) as SkinTypeResultFragment
        // The list holds the backend's recommendations for oily skin.
        repeat(20) { if ("Magic Cleanser" !in texts(result.requireView())) idle() }
        val shownTexts = texts(result.requireView())
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf("Magic Cleanser", "Magic Cream")))
        assertTrue(shownTexts.toString(), "Magic Serum" !in shownTexts)

        // A product of the result opens its product page.
        var card: View = findText(result.requireView(), "Magic Cream")!!
        while (card.parent !is androidx.recyclerview.widget.RecyclerView) card = card.parent as View
        card.performClick()
        idle()
        val page = shown(activity) as ShopProductWebFragment
        assertTrue(page.navArgs.link, page.navArgs.link.contains("magic-cream"))
    }

    @Test
    fun beautyProfileEmptyAndErrorStates() {
        val activity = launchOnboarded()
        // A guest's skin-type result has no recommendations: the list holds only its header, in
        // the empty state.
        openShopCarousel(activity, TypeShopLandingCategory.SKIN_CARE_ROUTINE)
        repeat(20) { if (shown(activity) !is SkinTypeResultFragment) idle() }
        val list = shown(activity).requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.product_recycler)!!
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.container)!!.visibility)

        // Without the backend the loading screen shows the error message.
        ReplacementServers.stop()
        openShopCarousel(activity, TypeShopLandingCategory.SKIN_CARE_ROUTINE)
        repeat(20) { if (activity.getString(R.string.generic_error) !in texts(shown(activity).requireView())) idle() }
        assertTrue(texts(shown(activity).requireView()).contains(activity.getString(R.string.generic_error)))
    }

    @Test
    fun yourMatchesChecksTheLoginThenOpensTheAccountPage() {
        val activity = launchOnboarded()
        openShopCarousel(activity, TypeShopLandingCategory.YOUR_MATCHES)
        // The resumed screen checks the login: a guest's check leaves it open (a full login would
        // reload the details, a soft one wait for a fresh login).
        val matches = shown(activity) as AlveVexDetailsFragment
        matches.onClickToDestination(AccountDestination.PRO_SKIN_ANALYSIS)
        idle()
        val web = shown(activity) as ShopProductWebFragment
        assertEquals(AccountDestination.PRO_SKIN_ANALYSIS.arg, web.navArgs.link)
    }

    @Test
    fun yourMatchesForASignedInUserReloadsTheAccountThenOpensTheAccountPageWithTheSession() {
        val activity = launchOnboarded()
        signIn(activity)
        openShopCarousel(activity, TypeShopLandingCategory.YOUR_MATCHES)
        // A full login's check (a token that holds) loads the account details again.
        val matches = shown(activity) as AlveVexDetailsFragment
        repeat(40) { if (matches.viewModel.userDetails.value?.toString()?.contains("ada@shop.example") != true) idle() }
        assertTrue(matches.viewModel.userDetails.value.toString(), matches.viewModel.userDetails.value.toString().contains("ada@shop.example"))
        matches.onClickToDestination(AccountDestination.PRO_SKIN_ANALYSIS)
        idle()
        val web = shown(activity) as ShopProductWebFragment
        assertEquals(AccountDestination.PRO_SKIN_ANALYSIS.arg, web.navArgs.link)
        // The account page gets the signed-in session in its token cookie.
        val cookies = android.webkit.CookieManager.getInstance().getCookie("https://www.shop.example/uk").orEmpty()
        val token = cookies.split("; ").first { it.startsWith("CT-TOKEN=") }.substringAfter("=")
        assertEquals("REGISTERED", org.json.JSONObject(java.net.URLDecoder.decode(token, "utf-8")).getString("role"))
    }

    /** Signs [email] in through the account tab's login sheet, as ShopJobsTest does. */
    private fun signIn(activity: MagicBaseActivity, email: String = "ada@shop.example", password: String = "Glow2024") {
        activity.binding.bottomNavView.findViewById<View>(R.id.account_nav)!!.performClick()
        idle()
        (shown(activity) as com.elvalin.magic.view.me.MeMainFragment).binding!!.titleView.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.last() as app.di.AccountBottomSheetFragment
        val form = sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.last().requireView() as ComposeView
        form.findByText("Email")!!.type(email)
        form.findByText("Password")!!.type(password)
        form.findByText("Log in")!!.click()
        val settings = (RuntimeEnvironment.getApplication() as BaseApplication).userDataStoreRepository
        repeat(60) { if (!runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() }) idle() }
        repeat(20) { if (activity.supportFragmentManager.fragments.any { it is app.di.AccountBottomSheetFragment }) idle() }
    }

    /**
     * Opens what "view all" of the shop landing's carousel of [type] opens (its own navigation;
     * the listener's tracking needs the landing's analytics tracker, which nothing injects yet).
     */
    private fun openShopCarousel(activity: MagicBaseActivity, type: TypeShopLandingCategory) {
        activity.binding.bottomNavView.findViewById<View>(R.id.shop_nav_glad)!!.performClick()
        idle()
        val nav = app.work.K_2.B(shown(activity))
        when (type) {
            TypeShopLandingCategory.YOUR_MATCHES -> NavigationHelper.navigate(nav, ActionLandingToYourMatches("YOUR MATCHES"), null)
            TypeShopLandingCategory.SKIN_CARE_ROUTINE -> HrefRouter.navigateToAccount(nav, "SKINCARE", AccountDestination.SHOP_SKIN_CARE_ROUTINE)
            else -> HrefRouter.navigateToAccount(nav, "ICONIC LOOKS", AccountDestination.SHOP_FAVOURITE_LOOK)
        }
        idle()
    }

    @Test
    fun virtualMakeupStudioPutsThePagesProductsInTheBag() {
        val activity = launchOnboarded()
        // The bag event is sent with the analytics consent on.
        runBlocking { (RuntimeEnvironment.getApplication() as BaseApplication).userDataStoreRepository.dataStore.edit { it[booleanPreferencesKey("dataAnalysis")] = true } }
        openHomeLink(activity, "https://www.shop.example/virtual-makeup-studio")
        val landing = shown(activity)
        val landingView = findCompose(landing.requireView())!!
        landingView.findByText(activity.getString(R.string.get_started))!!.click()
        idle()

        val studio = shown(activity) as VRMakeUpStudioFragment
        val web = findWeb(studio.requireView())!!
        assertEquals(activity.getString(R.string.virtual_studio_link) + "?context=app&platform=android", shadowOf(web).lastLoadedUrl)
        fun product(id: String, sku: String) = """{"id":"$id","regions":[{"id":"gb","data":{"identifiers":[{"key":"SKU","value":"$sku"}]}}]}"""
        fun post(message: String) = WebViewCompat.postFromPage(web, "appEventHandler", message, Uri.parse("file://")).also { idle() }
        post("""{"message":"shop_add_product_click","data":{"product":${product("matte-revolution-pillow-talk", "LIP-PT-01")}}}""")
        assertTrue(texts(studio.requireView()).contains(activity.getString(2132017550)))
        assertEquals(1, basketCount(studio))
        // The bag event names the product the page's SKU found.
        repeat(20) { if (VendorCalls.of("snowplow").none { "ecom.bag.add" in it.args[0].toString() }) idle() }
        assertTrue(VendorCalls.of("snowplow").any { it.name == "track" && "ecom.bag.add" in it.args[0].toString() && "LIP-PT-01" in it.args[0].toString() })
        // A kind the app doesn't take leaves the bag as it was.
        post("""{"message":"product_try_on","sku":"LIP-WN-02"}""")
        assertEquals(1, basketCount(studio))
        post("""{"message":"shop_add_all_products_click","data":{"products":[${product("matte-revolution-walk-of-no-shame", "LIP-WN-02")},${product("airbrush-flawless-2-neutral", "FND-2N-01")}]}}""")
        assertEquals(3, basketCount(studio))

        post("snackBar:Link copied to clipboard")
        assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast())
    }

    /** The basket's item count as the backend tells it to the studio's view model. */
    private fun basketCount(studio: VRMakeUpStudioFragment): Int {
        val state = studio.viewModel.getBasketState()
        state.observeForever { }
        idle()
        return ((state.value as app.prefs.sync.Success<*>).data as app.result2.SuccessResult).quantity
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun findText(view: View, text: String): View? = when (view) {
        is android.widget.TextView -> view.takeIf { it.text.toString() == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun findCompose(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCompose(view.getChildAt(it)) }
        else -> null
    }

    private fun findWeb(view: View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWeb(view.getChildAt(it)) }
        else -> null
    }

    /** Opens [link] from the home tab as a tapped home card or deep link does. */
    private fun openHomeLink(activity: MagicBaseActivity, link: String) {
        val home = shown(activity)
        HrefNavigator.plainInstance.navigateToHref(app.work.K_2.B(home), HrefData.Link(link), "")
        idle()
    }

    private fun shown(activity: MagicBaseActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible }

    private fun idle() {
        repeat(6) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun launchOnboarded(): MagicBaseActivity {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val settings = (app.component() as AppComponent).settingsRepositoryProvider.get()
        runBlocking { settings.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup().get()
        idle()
        return activity
    }
}
