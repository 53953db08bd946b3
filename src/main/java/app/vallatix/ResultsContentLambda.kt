/*
 * Builds the Compose tree for a results landing screen: the app theme wraps a Box with nested
 * scrolling, and the Box hands one VallaTixResultLandingData to DataStateContent. The data object
 * bundles the two flows with callbacks bound to the fragment, so user actions in the composables
 * end up in fragment methods. Two VallaTixLinkClickListener instances serve different links:
 * uiState handles reselecting questions and viewModel handles terms and conditions.
 */
package app.vallatix

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.dispatch3.AppTheme
import app.compose.toClickAction
import app.deeplink3.DataStateContent
import vallatix.result.VallaTixResultLandingData
import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose content of the beauty computer results landing screen, wired to the
 * fragment's navigation and login callbacks.
 */
internal class ResultsContentLambda(
    private val fragment: VallaTixResultsLandingFragment,
    private val uiState: VallaTixLinkClickListener,
    private val resultsData: StateFlow<*>,
    private val currentUserFlow: Flow<*>,
    private val viewModel: VallaTixLinkClickListener,
) {

    @Composable
    fun Content() {
        AppTheme {
            // The interop connection lets scrolls inside the composables reach nested-scrolling
            // parents in the surrounding View hierarchy.
            Box(Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                // Reload calls the fragment's setContent; the reload, create-account and login
                // callbacks go through toClickAction, and the other fragment references are passed
                // directly.
                DataStateContent(
                    null,
                    VallaTixResultLandingData(
                        reselectQuestionsLinkListener = uiState,
                        dataUIStateFlow = resultsData,
                        loginStateFlow = currentUserFlow,
                        completeVallaTixSurvey = fragment::navigateToSurvey,
                        onCategoryClick = fragment::onCategoryClick,
                        onReloadPage = toClickAction(fragment::setContent),
                        onLoginToSaveShowed = fragment::onLoginToSaveShowed,
                        onCreateAccountClick = toClickAction(fragment::onCreateAccountClick),
                        onLoginClick = toClickAction(fragment::onLoginClick),
                        termsAndConditionsLinkListener = viewModel,
                    ),
                )
            }
        }
    }
}
