package app.learn.nav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.CardColors

/** A pager step's header: the step's title ([value], a string resource), coloured while its page shows. */
@Composable
fun ContentHeader(value: Int, isActive: Boolean, modifier: Modifier = Modifier) {
    Text(stringResource(value), modifier, color = if (isActive) CardColors.active else CardColors.inactive)
}
