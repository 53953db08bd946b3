/*
 * Drives the account screens end to end under Robolectric. Each test builds the launcher activity
 * on the account tab against the backend started by ReplacementServers and signs in through the
 * login sheet where needed. It then checks the screens together with what the backend, the
 * settings datastore and the recorded vendor calls hold afterwards. Server answers come on other
 * threads, so steps are followed by idle(), which runs ten looper rounds, or by idleUntil(), which
 * repeats those rounds until a condition holds. The helpers stack: accountTab builds the activity,
 * loginForm and signIn open the sheet from it, and signedInDashboard and fromDashboardSignedIn
 * reach the dashboard and its rows after a sign-in.
 */
package com.elvalin.magic.view.account

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.di.AccountBottomSheetFragment
import app.di.AppComponent
import app.magic.activity.bottomNavView
import app.onboarding.OnBoardingStep
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.magic.view.me.MeMainFragment
import com.elvalin.magic.view.me.AccountTabType
import com.elvalin.magic.view.me.DashboardItem
import androidx.navigation.fragment.NavHostFragment
import app.account.AccountFragment2
import com.elvalin.magic.view.me.marketing.MarketingPreferencesFragment
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import app.profile.LoginViewModel2
import app.api2.ShopApi
import app.api2.ErrorResult
import app.model.serial.BiometricUserSettingData
import app.prefs.sync.Error as PrefsError
import android.widget.TextView
import java.io.File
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
import server.ReplacementServers

/**
 * The account jobs from the program's start: the launcher with onboarding done, the account tab,
 * its sign-in entry and the login sheet, against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Read on each use from Robolectric's current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    /**
     * Fetched from the app's DI component on each access; it serves the login flag, onboarding,
     * store and biometric settings.
     */
    private val settings get() = (app.component() as AppComponent).settingsRepositoryProvider.get()
    /**
     * Assigned by accountTab(), and reassigned when a test calls it again.
     */
    private lateinit var activity: MagicBaseActivity

    @After
    fun stop() {
        ReplacementServers.stop()
        // Clears any prompt outcome a test set, so it cannot decide the next test's prompt.
        androidx.biometric.BiometricDevice.reset()
    }

    /**
     * About 400 ms: ten rounds, each running the main looper's queued tasks and then sleeping 40
     * ms so other threads can post.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(40)
    }

    /** Idles the main looper until [done] holds (or 10 s pass): server calls answer on other threads. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // done() is checked only after a full idle(), so at least ten rounds run; after 10 s the
        // loop stops and the caller's assertion reports the failure.
        do idle() while (!done() && System.currentTimeMillis() < end)
    }

    /**
     * The current CT_LOGIN value, read once from its flow.
     */
    private fun loggedIn() = runBlocking { settings.observeBooleanSetting("CT_LOGIN").first() }

    /** The launcher with onboarding complete, on the account tab. */
    private fun accountTab(): MeMainFragment {
        ReplacementServers.start()
        // A fresh API client so the activity's calls go to this test's servers.
        ShopApi.instance = null
        // Onboarding marked complete so the launch lands on the tabs.
        runBlocking { settings.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup().get()
        idle()
        activity.binding.bottomNavView.findViewById<View>(R.id.account_nav)!!.performClick()
        idle()
        // The tab's fragment is the nav host's last visible child; the cast fails if it is not the
        // account hub.
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible } as MeMainFragment
    }

    /** The page the account sheet shows. */
    private fun sheetPage(): Fragment = pageOf(activity.supportFragmentManager.fragments.last() as AccountBottomSheetFragment)

    /**
     * The sheet must host exactly one fragment, or single fails; that fragment's last child is the
     * page on top.
     */
    private fun pageOf(sheet: AccountBottomSheetFragment): Fragment =
        sheet.childFragmentManager.fragments.single().childFragmentManager.fragments.last()

    /** The login sheet the account tab's sign-in entry opens, its form filled with [email]. */
    private fun loginForm(email: String): ComposeView {
        // The hub's title view is the sign-in entry that opens the login sheet.
        accountTab().binding!!.titleView.performClick()
        idle()
        // The sheet's page must be the login page; its view is the Compose form.
        val form = (sheetPage() as LoginFragment).requireView() as ComposeView
        form.findByText("Email")!!.type(email)
        return form
    }

    /** Opens the login sheet from the account tab's sign-in entry and submits the form. */
    private fun signIn(email: String, password: String): LoginFragment {
        val form = loginForm(email)
        // Captured before submitting: after a successful sign-in the sheet closes and sheetPage()
        // would fail.
        val login = sheetPage() as LoginFragment
        form.findByText("Password")!!.type(password)
        form.findByText("Log in")!!.click()
        // Only fixed idle rounds; callers wait for the outcome with idleUntil.
        idle()
        return login
    }

    @Test
    fun signingInShowsTheCustomerAndKeepsTheTokenEncrypted() {
        val login = signIn("ada@shop.example", "Glow2024")
        // Done once logged in with no account sheet left in the activity's manager.
        idleUntil { loggedIn() && activity.supportFragmentManager.fragments.none { it is AccountBottomSheetFragment } }

        assertTrue(loggedIn())
        val me = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible } as MeMainFragment
        // A visible firstLabel is how the hub shows the signed-in customer.
        assertEquals(View.VISIBLE, me.binding!!.firstLabel.visibility)
        // The token is stored encrypted: no file of the app holds it in plain text.
        val tokens = (app.component() as AppComponent).accessTokenRepository()
        val token = runBlocking {
            // The refresh callback throws, so the test fails if the repository tries a refresh
            // instead of returning the stored token.
            tokens.getAccessToken("gb", { auth.TokenVerification(true, false) }, false) { _, _ -> error("no refresh") }
        }.let { ((it as app.api2.Data<*>).data as auth.AuthTokenData).accessTokenResponse.accessToken!! }
        // Every file under the app's data directory, the parent of filesDir, including subfolders.
        val files = app.filesDir.parentFile!!.walkTopDown().filter { it.isFile }.toList()
        // At least one datastore file must exist, so the scan below does not pass over an empty
        // set.
        assertTrue(files.toString(), files.any { it.path.contains("datastore") })
        // ISO_8859_1 maps each byte to one char, so the token's ASCII text is found wherever its
        // bytes sit in a file.
        assertTrue(files.none { String(it.readBytes(), Charsets.ISO_8859_1).contains(token) })
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        val login = signIn("ada@shop.example", "not-her-password")

        val form = login.requireView() as ComposeView
        // The error text arrives with the server's answer, so the wait is on the form's texts.
        idleUntil { app.getString(2132017539) in form.texts() }
        // Any error but a reset account's (-1000) shows the sign-in error under the form.
        assertTrue(form.texts().toString(), app.getString(2132017539) in form.texts())
        assertFalse(loggedIn())
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndShowsTheEmailSentScreen() {
        // The email is filled first, then the forgot-password link is followed.
        loginForm("ada@shop.example").findByText("Forgot your password?")!!.click()
        idle()
        // The forgot-password page opens with the email typed on the login form.
        val page = sheetPage() as ForgotPasswordFragment
        // R.id.btn is the page's send button.
        page.requireView()!!.findViewById<View>(R.id.btn)!!.performClick()
        idleUntil { sheetPage() is EmailSentFragment }
        assertEquals(EmailSentFragment::class.java, sheetPage().javaClass)
        // The backend records each reset mail as a pair whose first item is the address; single()
        // fails on zero or several.
        assertEquals("ada@shop.example", ReplacementServers.backendServer!!.sentResetMails.single().first)
    }

    @Test
    fun theMeHubShowsItsTabsAndTheDashboardOpensItsWebPages() {
        val me = accountTab()
        val tabs = me.binding!!.tabs
        // Tabs are picked by AccountTabType.status used as the tab index.
        assertEquals(3, tabs.tabCount)
        tabs.getTabAt(AccountTabType.LOYALTY.status)!!.select()
        idle()
        // single fails unless exactly one visible LoyaltyFragment exists.
        val loyalty = me.childFragmentManager.fragments.single { it is app.account.LoyaltyFragment && it.isVisible } as app.account.LoyaltyFragment
        // The tab loads the shop's loyalty programme page.
        idleUntil { shadowOf(loyalty.getWebview()).lastLoadedUrl != null }
        assertTrue(shadowOf(loyalty.getWebview()).lastLoadedUrl.toString(), shadowOf(loyalty.getWebview()).lastLoadedUrl!!.contains("/account/loyalty"))

        // The account tab's dashboard: the orders row opens the orders web page.
        tabs.getTabAt(AccountTabType.ACCOUNT.status)!!.select()
        idle()
        val opened = mutableListOf<Pair<Int, String?>>()
        // Records each later destination change as its id paired with its link argument, so the
        // row's navigation can be checked even if another change follows.
        NavHostFragment.findNavController(me).addOnDestinationChangedListener { _, d, args -> opened += d.id to args?.getString("link") }
        val dashboard = me.childFragmentManager.fragments.single { it is AccountFragment2 && it.isVisible }
        // row() finds the TextView titled like the orders button and climbs to its DashboardItem.
        row(dashboard.requireView()!!, app.getString(R.string.title_orders_details_button)).performClick()
        idle()
        assertTrue(opened.toString(), R.id.account_webViewFragment to "/account/orders" in opened)
        // The page stays open and loads the shop's orders page.
        val page = mainHost().childFragmentManager.fragments.last() as com.elvalin.magic.view.help.WebViewInMeFragment
        idleUntil { shadowOf(page.getWebview()).lastLoadedUrl != null }
        // The destination is read after the load, showing the page did not close at once.
        assertEquals(R.id.account_webViewFragment, NavHostFragment.findNavController(me).currentDestination!!.id)
        assertTrue(shadowOf(page.getWebview()).lastLoadedUrl!!.contains("/account/orders"))
    }

    @Test
    fun changingTheStoreFromTheDashboardsStoreSelector() {
        val me = accountTab()
        me.binding!!.tabs.getTabAt(AccountTabType.ACCOUNT.status)!!.select()
        idle()
        val dashboard = me.childFragmentManager.fragments.single { it is AccountFragment2 && it.isVisible }
        // Depth-first search for the dashboard's store selector view.
        fun find(v: View): View? = if (v is com.elvalin.magic.view.me.StoreSelectorItem) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dashboard.requireView())!!.performClick()
        idle()
        // The store sheet belongs to the dashboard's child fragment manager, not the activity's.
        val sheet = dashboard.childFragmentManager.fragments.last() as AccountBottomSheetFragment
        val picker = pageOf(sheet) as com.elvalin.magic.view.StoreSelectorFragment
        val stored = runBlocking { settings.observeStoreLocation().first() }
        // Any store but the stored one, so a change can be told apart from no change.
        val other = picker.adapter.items.first { it.storeCode != stored.storeCode }
        // Tapping another store asks to confirm; cancelling keeps the stored one.
        picker.adapter.clickHandler!!.onItemClick(other)
        idle()
        // The negative button is the cancel path.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(stored.storeCode, runBlocking { settings.observeStoreLocation().first() }.storeCode)
        // Asked again, the button that says so saves it as the user's store.
        picker.adapter.clickHandler!!.onItemClick(other)
        idle()
        // Looked up again because the second tap shows a new dialog.
        val change = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals("Change store", change.text.toString())
        change.performClick()
        // The save is asynchronous; this waits until the stored location carries the other store's
        // code.
        idleUntil { runBlocking { settings.observeStoreLocation().first() }.storeCode == other.storeCode }
        assertEquals(other.storeCode, runBlocking { settings.observeStoreLocation().first() }.storeCode)
        // The save state's observer handled the change and let go.
        assertFalse(picker.viewModel.storeUpdate.hasObservers())
    }

    private fun mainHost() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!

    @Test
    fun personalDetailsShowTheSignedInAccount() {
        val details = fromDashboardSignedIn(R.string.title_personal_details_button) as UserDetailsFragment
        // userDetails stays null until the account has loaded from the backend.
        idleUntil { details.userDetails != null }
        assertEquals("Ada", details.userDetails!!.firstName)
        assertEquals("+447700900123", details.userDetails!!.phoneNumber)
        // The loaded details are shown in the form's fields.
        val b = details.binding!!
        // The fields fill after userDetails is set, so this waits for one of them.
        idleUntil { b.addressField.editTextView.text.isNotEmpty() }
        val shown = listOf(b.phoneField, b.addressField, b.cityField, b.postcodeField).map { it.editTextView.text.toString() }
        // By this assertion, phoneField shows the email, addressField the first name, cityField
        // the last name and postcodeField the phone number.
        assertEquals(listOf("ada@shop.example", "Ada", "Lovelace", "+447700900123"), shown)
    }

    @Test
    fun personalDetailsSaveAPhoneNumberTypedWithSpaces() {
        val details = fromDashboardSignedIn(R.string.title_personal_details_button) as UserDetailsFragment
        // The country-code LiveData must also be set before the save.
        idleUntil { details.userDetails != null && details.countryCodeViewModel.countryCodeLiveData.value != null }
        // postcodeField is the phone field, as the previous test shows.
        details.binding!!.postcodeField.editTextView.setText("07700 900124")
        details.binding!!.action.performClick()
        // The backend keeps the account as JSON; a string field's text keeps its quotes.
        val phone = { ReplacementServers.backendServer!!.accountOf("ada@shop.example")!!["phoneNumber"].toString() }
        idleUntil { phone() != "\"+447700900123\"" }
        // Worked example: "07700 900124" is saved as 7700900124, with the space and the leading
        // zero gone; the wait above ends as soon as the seeded +447700900123 changes.
        assertEquals("\"7700900124\"", phone())
    }

    @Test
    fun personalDetailsTakeTheDayPickedInTheDatePicker() {
        // Restored in finally, so later tests run in the original zone.
        val zone = java.util.TimeZone.getDefault()
        // A device west of UTC: the picker's day (midnight UTC) is the evening before there.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"))
        try {
            val details = fromDashboardSignedIn(R.string.title_personal_details_button) as UserDetailsFragment
            idleUntil { details.userDetails != null }
            // The edit item is selected before the field that opens the date picker is tapped.
            details.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.edit))
            details.binding!!.nameField.editTextView.performClick()
            idle()
            @Suppress("UNCHECKED_CAST")
            val picker = details.childFragmentManager.fragments.last() as com.google.android.material.datepicker.MaterialDatePicker<Long>
            // 1990-03-01 00:00 UTC is 1990-02-28 19:00 in New York (UTC−5 then), yet the field
            // must show 01/03/1990: the picker's UTC day is kept, not the local one.
            picker.pick(java.time.LocalDate.of(1990, 3, 1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
            assertEquals("01/03/1990", details.binding!!.nameField.editTextView.text.toString())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    @Test
    fun marketingPreferencesShowTheAccountsChoices() {
        val marketing = fromDashboardSignedIn(R.string.title_marketing_preferences) as MarketingPreferencesFragment
        // loading turns false once the account's choices have arrived.
        idleUntil { !marketing.loading.value }
        // The account's choices: e-mail yes, SMS no.
        assertTrue(marketing.emailOptIn.value)
        assertFalse(marketing.smsOptIn.value)
        // SMS switched on and saved: the backend keeps the new choice.
        val form = marketing.binding!!.recommendations as ComposeView
        // Compose nodes with the Switch role, in tree order; the asserts treat the second as the
        // SMS choice this click turns on.
        form.root.all().filter { it.role == "Switch" }[1].click()
        form.findByText(app.getString(R.string.marketing_preferences_save))!!.click()
        val account = { ReplacementServers.backendServer!!.accountOf("ada@shop.example")!! }
        idleUntil { account()["smsOptIn"].toString() == "true" }
        assertEquals("true", account()["smsOptIn"].toString())
        // The e-mail choice is kept as it was.
        assertEquals("true", account()["newsletterOptIn"].toString())
        // The saved answer leaves the screen.
        idleUntil { !marketing.isAdded }
        assertFalse(marketing.isAdded)
    }

    @Test
    fun changingThePasswordFromThePersonalDetails() {
        val details = fromDashboardSignedIn(R.string.title_personal_details_button) as UserDetailsFragment
        idleUntil { details.userDetails != null }
        // firstButton opens the change-password page in the same manager as the details.
        details.binding!!.firstButton.performClick()
        idle()
        val page = details.parentFragmentManager.fragments.last() as com.elvalin.magic.view.me.ChangePasswordFragment
        val form = page.binding!!.composeView
        form.findByText(app.getString(R.string.account_password_current))!!.type("Glow2024")
        form.findByText(app.getString(R.string.account_password_new))!!.type("Radiant-2025")
        form.findByText(app.getString(R.string.account_password_confirm))!!.type("Radiant-2025")
        form.findByText(app.getString(R.string.account_password_submit))!!.click()
        val account = { ReplacementServers.backendServer!!.accountOf("ada@shop.example")!! }
        // Saved once the backend's password field equals the new one, JSON quotes included.
        idleUntil { account()["password"].toString() == "\"Radiant-2025\"" }
        assertEquals("\"Radiant-2025\"", account()["password"].toString())
    }

    @Test
    fun deletingTheAccountFromThePersonalDetails() {
        val details = fromDashboardSignedIn(R.string.title_personal_details_button) as UserDetailsFragment
        idleUntil { details.userDetails != null }
        // secondButton opens the delete-account page.
        details.binding!!.secondButton.performClick()
        idle()
        val page = details.parentFragmentManager.fragments.last() as com.elvalin.magic.view.me.deleteaccount.DeleteAccountFragment
        // The confirm text is typed into the field before the delete button is used.
        page.requireView()!!.findViewById<android.widget.EditText>(R.id.et_delete)!!.setText(app.getString(R.string.delete_account_confirm))
        page.requireView()!!.findViewById<View>(R.id.btn_delete)!!.performClick()
        idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ReplacementServers.backendServer!!.accountOf("ada@shop.example") == null }
        assertEquals(null, ReplacementServers.backendServer!!.accountOf("ada@shop.example"))
    }

    @Test
    fun creatingAnAccountFromTheLoginSheet() {
        // A blank email: only the sheet is needed, not a login.
        val login = loginForm("")
        login.findByText(app.getString(R.string.login_screen_create_account))!!.click()
        idle()
        // The sign-up sheet opens over the login sheet.
        val form = pageOf(sheetPage() as AccountBottomSheetFragment).requireView() as ComposeView
        form.findByText(app.getString(R.string.account_create_first_name))!!.type("Hedy")
        form.findByText(app.getString(R.string.account_create_last_name))!!.type("Lamarr")
        form.findByText(app.getString(R.string.account_create_email))!!.type("hedy@shop.example")
        form.findByText(app.getString(R.string.account_create_password))!!.type("Compile-1952")
        form.findByText(app.getString(R.string.account_create_submit))!!.click()
        idleUntil { ReplacementServers.backendServer!!.accountOf("hedy@shop.example") != null }
        assertEquals("\"Hedy\"", ReplacementServers.backendServer!!.accountOf("hedy@shop.example")!!["firstName"].toString())
        // The new account ends signed in: the sign-up sheet closes and the login sheet offers the
        // biometric step with its credentials, as after a sign-in.
        idleUntil { loggedIn() && sheetPage() is com.elvalin.magic.login.presentation.AccountBiometricFragment }
        assertTrue(loggedIn())
        val step = sheetPage() as com.elvalin.magic.login.presentation.AccountBiometricFragment
        assertEquals("hedy@shop.example", step.biometricPresenter.emailInput.value)
    }

    @Test
    fun signingOutFromTheDashboard() {
        val dashboard = signedInDashboard()
        // Cleared first so last() below sees only this sign-out's calls.
        standin.VendorCalls.clear()
        row(dashboard.requireView()!!, app.getString(R.string.sign_out)).performClick()
        idleUntil { !loggedIn() }
        assertFalse(loggedIn())
        // The chat session ends, the stored token is gone and the shop's sign-out page opens.
        assertEquals("logoutUser", standin.VendorCalls.of("zendesk").last().name)
        val tokens = (app.component() as AppComponent).accessTokenRepository()
        // Starts non-blank, so the assertion below passes only if the callback runs and receives
        // no token or a blank one.
        var stored: String? = "kept"
        runBlocking {
            // The callback answers with a 401 error result, so the call ends without a new token.
            tokens.getAccessToken("gb", { auth.TokenVerification(true, false) }, false) { _, t -> stored = t?.accessToken; ErrorResult(api.ApiError(401)) }
        }
        assertTrue(stored.isNullOrBlank())
        // The sign-out page is the main nav host's newest fragment.
        val page = mainHost().childFragmentManager.fragments.last() as com.elvalin.magic.view.help.WebViewInMeFragment
        idleUntil { shadowOf(page.getWebview()).lastLoadedUrl != null }
        assertTrue(shadowOf(page.getWebview()).lastLoadedUrl!!.contains("/logout"))
    }

    @Test
    fun theDashboardsNotificationsSwitchSendsThePushConsent() {
        val me = accountTab()
        me.binding!!.tabs.getTabAt(AccountTabType.ACCOUNT.status)!!.select()
        idle()
        val dashboard = me.childFragmentManager.fragments.single { it is AccountFragment2 && it.isVisible } as AccountFragment2
        // Setting isChecked fires the switch's change listener as a tap would.
        val switch = dashboard.requireView()!!.findViewById<android.widget.CompoundButton>(R.id.dashboard_notifications_switch)!!
        // The backend's consents, read fresh on each call.
        val consents = { ReplacementServers.backendServer!!.consents() }
        switch.isChecked = true
        idleUntil { consents()["PUSH_NOTIFICATIONS"] == "SUBSCRIBED" }
        assertEquals("SUBSCRIBED", consents()["PUSH_NOTIFICATIONS"])
        switch.isChecked = false
        idleUntil { consents()["PUSH_NOTIFICATIONS"] == "UNSUBSCRIBED" }
        assertEquals("UNSUBSCRIBED", consents()["PUSH_NOTIFICATIONS"])
        // Only the push consent is sent; no analytics entry appears.
        assertEquals(null, consents()["ANALYTICS_TRACKING"])
    }

    @Test
    fun biometricLoginIsSetUpAfterALoginAndACancelledPromptLeavesTheUserLoggedOut() {
        // Set up on the account dashboard after a login: the password goes behind the prompt.
        val board = signedInDashboard() as AccountFragment2
        // After a sign-in, the set-up form is on the dashboard itself.
        val setUp = board.requireView()!!.findViewById<ComposeView>(R.id.dashboard_biometric_compose_view)!!
        setUp.findByText(app.getString(R.string.password_required))!!.type("Glow2024")
        setUp.findByText(app.getString(R.string.account_biometric_setup_enable))!!.click()
        idleUntil { runBlocking { settings.biometricSettings.first() }.enabledAndAvailable }
        assertTrue(runBlocking { settings.biometricSettings.first() }.enabledAndAvailable)
        // The app's logout (the view model's, as an expired login's end runs it) also ends the chat session.
        standin.VendorCalls.clear()
        // Per the comment above, this view-model method logs the user out; the wait is for
        // CT_LOGIN to drop.
        board.loginViewModel().startChatSession()
        idleUntil { !loggedIn() }
        assertEquals("logoutUser", standin.VendorCalls.of("zendesk").last().name)
        // Signed out, the login sheet asks for the biometric prompt at once.
        androidx.biometric.BiometricDevice.nextOutcome = androidx.biometric.BiometricDevice.OUTCOME_CANCEL
        standin.VendorCalls.clear()
        // accountTab() builds a new activity and restarts the servers, while the stored settings
        // remain.
        accountTab().binding!!.titleView.performClick()
        idleUntil { standin.VendorCalls.of("biometric").any { it.name == "answer" } }
        // Extra rounds so the app has handled the cancelled prompt before the checks.
        idle()
        assertEquals("2", standin.VendorCalls.of("biometric").last().args.single())
        assertFalse(loggedIn())
        // A prompt that succeeds logs the user in with the stored credentials.
        androidx.biometric.BiometricDevice.nextOutcome = androidx.biometric.BiometricDevice.OUTCOME_SUCCEED
        // The same entry again, with a succeeding outcome, on another new activity.
        accountTab().binding!!.titleView.performClick()
        idleUntil { loggedIn() }
        assertTrue(loggedIn())
        // The dashboard's set-up knows the signed-in user's email.
        val me = mainHost().childFragmentManager.fragments.last { it.isVisible } as MeMainFragment
        me.binding!!.tabs.getTabAt(AccountTabType.ACCOUNT.status)!!.select()
        idle()
        val dashboard = me.childFragmentManager.fragments.single { it is AccountFragment2 && it.isVisible } as AccountFragment2
        // The dashboard's presenter holds the signed-in email.
        assertEquals("ada@shop.example", dashboard.biometricPresenter.emailInput.value)
    }

    @Test
    fun afterALoginTheBiometricStepIsOfferedWithTheCredentials() {
        // Biometrics found available (as the onboarding login's check stores it) and not yet on.
        runBlocking { settings.saveBiometricSettings(BiometricUserSettingData(true, false, null)) }
        signIn("ada@shop.example", "Glow2024")
        idleUntil { sheetPage() is com.elvalin.magic.login.presentation.AccountBiometricFragment }
        val step = sheetPage() as com.elvalin.magic.login.presentation.AccountBiometricFragment
        assertEquals("ada@shop.example", step.biometricPresenter.emailInput.value)
        assertTrue(loggedIn())
        // Its enable button asks for the prompt; a cancelled prompt stores nothing and the step stays.
        androidx.biometric.BiometricDevice.nextOutcome = androidx.biometric.BiometricDevice.OUTCOME_CANCEL
        standin.VendorCalls.clear()
        val setUp = step.requireView() as ComposeView
        setUp.findByText(app.getString(R.string.password_required))!!.type("Glow2024")
        setUp.findByText(app.getString(R.string.account_biometric_setup_enable))!!.click()
        idleUntil { standin.VendorCalls.of("biometric").any { it.name == "answer" } }
        // A cancelled prompt leaves no biometric ciphertext stored.
        assertEquals(null, step.biometricPresenter.cryptographyManager.getBiometricCiphertext())
        // Identity check: the same step fragment is still the sheet's page.
        assertTrue(sheetPage() === step)
        // "Not now": the sheet closes and the offer is not made again.
        (step.requireView() as ComposeView).root.all().last { it.onClick != null }.click()
        idleUntil { activity.supportFragmentManager.fragments.none { it is AccountBottomSheetFragment } }
        // The stored biometric settings have the offer switched off.
        assertEquals(false, runBlocking { settings.biometricSettings.first() }.showBiometricPrompt)
    }

    @Test
    fun theBiometricStepsEnableButtonTurnsBiometricLoginOn() {
        runBlocking { settings.saveBiometricSettings(BiometricUserSettingData(true, false, null)) }
        signIn("ada@shop.example", "Glow2024")
        idleUntil { sheetPage() is com.elvalin.magic.login.presentation.AccountBiometricFragment }
        val step = sheetPage() as com.elvalin.magic.login.presentation.AccountBiometricFragment
        androidx.biometric.BiometricDevice.nextOutcome = androidx.biometric.BiometricDevice.OUTCOME_SUCCEED
        val setUp = step.requireView() as ComposeView
        setUp.findByText(app.getString(R.string.password_required))!!.type("Glow2024")
        setUp.findByText(app.getString(R.string.account_biometric_setup_enable))!!.click()
        // The credentials are kept for the prompt, the sheet closes and biometric login stays on.
        idleUntil { activity.supportFragmentManager.fragments.none { it is AccountBottomSheetFragment } }
        // Extra rounds before the stored settings are read.
        idle()
        // A ciphertext now exists, so the credentials are kept for later prompts.
        assertTrue(step.biometricPresenter.cryptographyManager.getBiometricCiphertext() != null)
        assertEquals(BiometricUserSettingData(true, true, false), runBlocking { settings.biometricSettings.first() })
    }

    /** Signs in, then opens the account dashboard's row titled [title]; the screen it opens. */
    private fun fromDashboardSignedIn(title: Int): Fragment {
        val dashboard = signedInDashboard()
        row(dashboard.requireView()!!, app.getString(title)).performClick()
        idle()
        // The opened screen is the newest fragment in the manager holding the hub, the dashboard's
        // parent, not in the dashboard's own.
        return dashboard.parentFragment!!.parentFragmentManager.fragments.last()
    }

    /** Signs in; the account tab's dashboard. */
    private fun signedInDashboard(): Fragment {
        signIn("ada@shop.example", "Glow2024")
        // Waits only for CT_LOGIN, not for the sheet to close.
        idleUntil { loggedIn() }
        val me = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.last { it.isVisible } as MeMainFragment
        me.binding!!.tabs.getTabAt(AccountTabType.ACCOUNT.status)!!.select()
        idle()
        // single fails unless exactly one visible account dashboard exists.
        return me.childFragmentManager.fragments.single { it is AccountFragment2 && it.isVisible }
    }

    /** The dashboard row titled [title]. */
    private fun row(root: View, title: String): View {
        // Depth-first search for the first TextView whose whole text equals title.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == title -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(root)!!
        // Climbs parents from the title to its DashboardItem; a title outside any item reaches the
        // root and the cast fails the test.
        while (row !is DashboardItem) row = row.parent as View
        return row
    }
}
