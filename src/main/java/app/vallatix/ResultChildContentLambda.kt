/*
 * Builds the Compose content for the result child fragment. The theme branch creates a new
 * instance with kind 0 and invokes it inside ComposeUtils.AppTheme, so the screen is drawn under
 * the theme. The screen branch reads the card listener and category from the fragment and passes
 * them, with the state flow and several fragment callbacks, into VallaTixScreen.StateContent.
 */
package app.vallatix

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultChildFragment
import kotlinx.coroutines.flow.MutableStateFlow
import vallatix.result.VallaTixResultChildData as BeautyComputerResultState
import app.renteRel.ui.VallaTixScreen
import shared.contentCallbackOf
import theme.ComposeUtils

// Result screen content: kind 0 draws the screen, any other kind wraps it in the app theme.
class ResultChildContentLambda : () -> Unit {
    /**
     * loggedIn may be null at construction, but the kind 0 branch asserts it non-null, so a null
     * value throws once the screen is composed.
     */
    constructor(fragment: VallaTixResultChildFragment, loggedIn: Boolean?, scope: MutableStateFlow<ViewOptions>, kind: Int) { this.kind = kind; this.fragment = fragment; this.loggedIn = loggedIn; this.scope = scope }

    private val kind: Int
    private val fragment: VallaTixResultChildFragment
    private val loggedIn: Boolean?
    private val scope: MutableStateFlow<ViewOptions>
    @Composable
    override operator fun invoke() {
        if (kind == 0) {
            // The nested scroll interop connection lets the Compose content take part in nested
            // scrolling with a View-based scrolling parent.
            Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection(), null)) {
                val cardClickListener = fragment.productCardClickListener; val onContentReload = contentCallbackOf(fragment::setContent); val category = fragment.category; val viewModel = fragment.getSharedViewModel()
                // The flag argument is true only when category equals "ICONIC_LOOKS"; setContent
                // is wrapped through contentCallbackOf and passed as the reload callback.
                VallaTixScreen.StateContent(null, BeautyComputerResultState(scope, category, cardClickListener, onContentReload, category == "ICONIC_LOOKS", fragment::onCreateAccountClick, fragment::onLoginClick, loggedIn!!, fragment::onLoginToSaveShowed, fragment::setupTracking, fragment::onProductCardVisible))
            }
        }
        else {ComposeUtils.AppTheme { ResultChildContentLambda(fragment, loggedIn, scope, 0)() } }
    }
}
