package app.compat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The foot of a Compose screen: keeps the content clear of the navigation bar. */
@Composable
fun ScreenFooter() {
    Spacer(Modifier.fillMaxWidth().navigationBarsPadding())
}
