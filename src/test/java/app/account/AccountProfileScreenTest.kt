/*
 * Renders the sign-up screen composable in a ComposeView on a Robolectric activity. The form holds
 * a filled email and password, both checks pass, the input state is VALID and the button state is
 * ENABLED. The test then confirms that neither the email hint nor the password hint text appears
 * on screen.
 */
package app.account

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.account3.RegisterMutableData
import app.ui.button.ButtonState
import com.elvalin.magic.R
import com.elvalin.magic.view.me.StoreSelectorItem
import formfield.EditTextValidation
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import widget.InputState

/** The sign-up form's hints: a filled field whose check passes shows no hint. */
@RunWith(RobolectricTestRunner::class)
class AccountProfileScreenTest {

    @Test
    fun aValidEmailAndPasswordShowNoHint() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val form = RegisterMutableData()
        form.email.value = "hedy@shop.example"
        form.password.value = "Compile-1952"
        // Built with the activity and a null attribute set.
        val storeSelector = StoreSelectorItem(activity, null)
        val view = ComposeView(activity)
        view.setContent {
            AccountProfileScreen(
                PaddingValues(), form, { true }, { true }, object : EditTextValidation {},
                mutableStateOf(InputState.VALID), mutableStateOf(ButtonState.ENABLED), mutableStateOf(""),
                storeSelector, null, {}, currentComposer, 0, 0,
            )
        }
        activity.setContentView(view)
        // The view is composed, then the main looper is idled so posted UI work runs before the
        // search.
        view.compose()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        // The view dump is the assertion message, so a failure prints the rendered tree.
        assertNull(view.dump(), view.findByText(activity.getString(R.string.start_create_account_email_hint)))
        assertNull(view.dump(), view.findByText(activity.getString(R.string.start_create_account_password_hint)))
    }
}
