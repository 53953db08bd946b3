package app.dispatch3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonState
import com.elvalin.magic.R

/** The onboarding screens' theme: the app theme of the host activity; the content as it is. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    content()
}

/** A screen: optional top bar, the content filling the rest, optional bottom bar. */
@Composable
fun BaseScreen(
    topBarContent: (@Composable () -> Unit)?,
    bottomBarContent: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        topBarContent?.invoke()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) { content() }
        bottomBarContent?.invoke()
    }
}

/** The footer's skip button: clickable only while [state] is ENABLED. */
@Composable
fun FooterContent(state: ButtonState, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = state == ButtonState.ENABLED) {
        Text(stringResource(R.string.onboarding_biometric_skip))
    }
}

/**
 * The step's content above the footer: the biometric set-up screen (ScreenContentLambda body 0)
 * over the step's presenter, hiding the step's compose view when closed.
 */
@Composable
fun OnBoardingFragmentBase.BlankContentPlaceholder() {
    // After onDestroyView (composeView cleared) the view's composition is being disposed: nothing to draw.
    val view = composeView ?: return
    ScreenContentLambda(0, biometricPresenter, view).invoke(androidx.compose.runtime.currentComposer, 0)
}
