/*
 * Composes the account screens' content, chosen by kind. Kind 4 lays the registration screen of a
 * CreateAccountFragment out in a vertically scrolling column, handing it the fragment's form view
 * model, its register-click tracking and a dispatcher built on the fragment. Any other kind
 * composes nothing.
 */
package app.contentcards2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import api.ApiError
import com.elvalin.magic.account.presentation.view.CreateAccountFragment
import com.elvalin.magic.account.presentation.view.CreateAccountScreen

/**
 * The account screens' composable content; [kind] selects the body.
 * 4: the registration screen of [fragment] (a CreateAccountFragment), scrolled by [state].
 */
class CreateAccountContent(
    @JvmField val kind: Int,
    @JvmField val fragment: Any?,
    @JvmField val state: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean the inputs are unchanged, so while the composer is skipping,
        // the previous content is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            4 -> {
                val f = fragment as CreateAccountFragment
                // The cast fails for any state that is not a ScrollState, so kind 4 must be built
                // with one.
                Column(modifier = Modifier.verticalScroll(state as ScrollState)) {
                    CreateAccountScreen(
                        formViewModel = f.formViewModel,
                        trackRegisterClick = { name: String, error: ApiError? -> f.trackRegisterClick(name, error) },
                        onCreated = app.handlers.CaptureDispatcher(9, f),
                    )
                }
            }
            else -> {}
        }
    }
}
