/*
 * Drives the full app start through AppStart's prepare, open and idle helpers, with Braze and
 * Optimizely data fed from files named in system properties. One test triggers an offer message
 * and shows it is held back until the dataAnalysis setting is on and the activity resumes. It then
 * taps the message's buttons and checks the clipboard and the shown fragment. Another test reloads
 * flags with in-app messages off and checks that no message is displayed or sent to Braze. The
 * properties and the Braze singletons are cleared after each test, so the next start reads fresh
 * data.
 */
package app.inappmessage

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import app.deeplink.AppStart.app
import app.deeplink.AppStart.idle
import app.deeplink.AppStart.idleUntil
import app.deeplink.AppStart.open
import app.deeplink.AppStart.prepare
import app.deeplink.AppStart.settings
import app.deeplink.AppStart.shown
import app.featureflags.FeatureFlagLoader
import app.featureflags.FeatureFlagsRepository
import app.inappmessage.handler.MessageActionMapper
import app.message.InAppAction
import app.sheet.InAppMessageDialogFragment
import com.braze.Braze
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.R
import com.elvalin.magic.shop.presentation.view.ShopProductWebFragment
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.VendorCalls

/**
 * In-app messages from the program's start: with the flag on, Braze's message is shown
 * only once the tracking consent allows; its code button copies the offer code and its link
 * button opens the link's screen in the app. A message with neither does nothing of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageActionTest {
    @After
    fun tearDown() {
        // Clears both data properties and Braze's singletons so that the next test's start builds
        // new instances from its own files.
        System.clearProperty("standin.braze.data")
        System.clearProperty("standin.optimizely.settings")
        Braze.clearInstance()
        BrazeInAppMessageManager.clearInstance()
    }

    /** Braze's message for the "offer" trigger: a code button and a link button. */
    private fun offerMessage() {
        // Braze's data for these tests, written to a file that the property set below names.
        val data = File(app.filesDir, "braze.json").apply {
            writeText(
                """{"contentCards":[],"inAppMessages":[{"id":"m1","type":"MODAL","header":"A gift","message":"10% off",
                   "trigger":"offer","extras":{"copy-to-clipboard":"SAVE10"},
                   "buttons":[{"id":0,"text":"Copy code"},{"id":1,"text":"Shop","uri":"magic://shop/product/lipstick-red"}]}]}"""
            )
        }
        System.setProperty("standin.braze.data", data.path)
    }

    @Test
    fun aMessageShowsWithFlagAndConsentAndItsButtonsCopyAndNavigate() {
        offerMessage()
        // Braze is dropped before the start, so it is built again from the message file just
        // written.
        Braze.clearInstance()
        // prepare is called without the trackingConsent argument the other test passes, and the
        // first check expects no message at this stage.
        prepare()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MagicBaseActivity::class.java, launch).setup()
        idle()
        // Fires the offer trigger the message is bound to.
        Braze.getInstance(app).logCustomEvent("offer")
        idle()
        assertTrue("no message without consent", dialog(controller.get()) == null)

        // Turns on the dataAnalysis setting, the consent the message waits for.
        runBlocking { settings.setBooleanSetting("dataAnalysis", true) }
        idle()
        // The dialog is looked for only after pausing and resuming the activity once consent is
        // on.
        controller.pause().resume()
        idle()
        // The message's Compose content sits in the dialog's composable_view.
        val message = dialog(controller.get())!!.requireView().findViewById<ComposeView>(R.id.composable_view)!!
        tap(message, "Copy code")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the extras' copy-to-clipboard value on the clipboard.
        assertEquals("SAVE10", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(message, "Shop")
        // The Shop button's uri must open ShopProductWebFragment, and idleUntil runs the loopers
        // until that fragment is shown.
        idleUntil { shown(controller.get()) is ShopProductWebFragment }
        assertEquals(ShopProductWebFragment::class.java, shown(controller.get()).javaClass)
    }

    /** The flag decided at start lets messages in; once a refresh decides it off, none is shown though consent allows. */
    @Test
    fun noMessageIsShownOnceARefreshTurnsItsFlagOff() {
        offerMessage()
        Braze.clearInstance()
        // Clears the recorded vendor calls so that only this test's Braze calls are checked.
        VendorCalls.clear()
        prepare(trackingConsent = true)
        val flags = FeatureFlagsRepository(app)
        // Waits until the flags loaded at start allow in-app messages.
        idleUntil { runBlocking { flags.getFeatureFlags().first().inAppMessages } }
        // The periodic refresh's load, with Optimizely now deciding the flag off.
        val off = File(app.filesDir, "optimizely.json").apply { writeText("""{"flags":{"braze_in_app_messages":{"enabled":false}}}""") }
        System.setProperty("standin.optimizely.settings", off.path)
        // Runs one flag load directly through the app's OptimizelyManager, now reading the
        // settings file just written.
        runBlocking { FeatureFlagLoader(app.optimizelyManager).load() }
        // Waits for the saved flags to show messages off before the trigger is fired.
        idleUntil { runBlocking { !flags.getFeatureFlags().first().inAppMessages } }
        idle()

        // Opens the activity through AppStart.open with a null argument, after the flag has turned
        // off.
        val activity = open(null)
        Braze.getInstance(app).logCustomEvent("offer")
        idle()
        assertNull(dialog(activity))
        // No display call reached Braze either, as well as no dialog appearing in the fragment
        // manager.
        assertTrue(VendorCalls.of("braze").none { it.name == "inAppMessage.display" })
    }

    @Test
    fun aMessageWithoutLinkOrCodeDoesNothing() {
        // A slide-up message with no copy-to-clipboard extra and a uri holding only the scheme.
        val plain = InAppMessageBase.fromJson(JSONObject("""{"id":"m2","type":"SLIDEUP","uri":"magic://"}"""))
        // MessageActionMapper maps such a message to InAppAction.None.
        assertEquals(InAppAction.None, MessageActionMapper().map(plain))
    }

    /**
     * Returns the last in-app message dialog among the activity's fragments, or null when none is
     * attached.
     */
    private fun dialog(activity: MagicBaseActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<InAppMessageDialogFragment>().lastOrNull()

    private fun tap(view: ComposeView, text: String) {
        // If the text is not found, the dump of the view tree is the failure message.
        var node = view.findByText(text)
        assertNotNull(view.dump(), node)
        // The node holding the text may not be the clickable one, so the search climbs to the
        // nearest ancestor that has an onClick.
        while (node != null && node.onClick == null) node = node.parent
        node!!.click()
    }
}
