/*
 * Renders the VallaTix results landing's DataStateContent in a ComposeView on a Robolectric
 * activity. The results and the login state reach it as MutableStateFlows inside
 * VallaTixResultLandingData. The test first composes while logged out and finds the login button
 * text, then sets the login flow to logged in and checks that the text is gone. The main looper is
 * idled after each change so that composition and recomposition run before the view is searched.
 */
package app.deeplink3

import account.usecase.LoginState
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import app.beauty.CategoriesData
import app.fragments.FragmentActionAdapter
import app.prefs.sync.Success
import app.vallatix.VallaTixLinkClickListener
import com.elvalin.magic.R
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import vallatix.result.VallaTixResultLandingData

/** The VallaTix results landing's content: the login-to-save card follows the user's login state. */
@RunWith(RobolectricTestRunner::class)
class LandingSectionsTest {

    @Test
    fun theLoginToSaveCardShowsForAGuestAndGoesOnceTheUserLogsIn() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val fragment = VallaTixResultsLandingFragment()
        // The results flow starts as a Success wrapping CategoriesData with no categories, so
        // content is available from the first composition.
        val results = MutableStateFlow<Any?>(Success(app.pelratec.SuccessResult(CategoriesData(emptyList()))))
        // The login flow starts logged out, the state in which the card must appear.
        val login = MutableStateFlow(LoginState(false))
        val data = VallaTixResultLandingData(
            VallaTixLinkClickListener(fragment, 0), results, login, {}, { _, _ -> }, FragmentActionAdapter(0, fragment),
            {}, FragmentActionAdapter(19, fragment), FragmentActionAdapter(0, fragment), VallaTixLinkClickListener(fragment, 1),
        )
        val view = ComposeView(activity)
        view.setContent { DataStateContent(null, data) }
        activity.setContentView(view)
        view.compose()
        // Idling Robolectric's main looper runs the pending composition, which reads the flows'
        // current values.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val logIn = activity.getString(R.string.login_screen_submit)
        // The card is found by the login button's string resource, and the dump of the view tree
        // is the failure message.
        assertNotNull(view.dump(), view.findByText(logIn))

        // Emitting a logged-in state must recompose the card away, and the idle that follows lets
        // that recomposition run.
        login.value = LoginState(true)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertNull(view.dump(), view.findByText(logIn))
    }
}
