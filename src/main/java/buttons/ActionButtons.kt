package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.button.ButtonState

/** The app's action button ([app.ui.util.ActionButton]) as RenteRelContent calls it (text, click, modifier): always enabled. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    app.ui.util.ActionButton(text, modifier, onClick, remember { mutableStateOf(ButtonState.ENABLED) })
}
