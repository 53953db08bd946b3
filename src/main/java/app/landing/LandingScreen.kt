package app.landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.elvalin.magic.R

/** What the landing screen runs to leave: back to the last screen. */
typealias LandingScreenState = () -> Unit

/**
 * The VallaTix questions landing screen: its title and subtitle, a start button that runs
 * [onStart] (on to the first question) and a back button that runs [onBack].
 */
@Composable
fun LandingScreen(modifier: Modifier?, onStart: () -> Any?, onBack: LandingScreenState) {
    Column(modifier = modifier ?: Modifier.fillMaxSize()) {
        Text(text = stringResource(R.string.beauty_computer_landing_title), fontWeight = FontWeight.Bold)
        Text(text = stringResource(R.string.vallaTixQuestionsLandingSubtitle))
        Button(onClick = { onStart() }) {
            Text(text = stringResource(R.string.vallatix_start))
        }
        TextButton(onClick = { onBack() }) {
            Text(text = stringResource(R.string.vallatix_back))
        }
    }
}
