package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.elvalin.magic.R

/** A retry button ([onRefresh]) under an optional [message] saying what went wrong. */
@Composable
fun RefreshButton(modifier: Modifier, message: String?, onRefresh: () -> Unit) {
    Column(modifier) {
        if (message != null) Text(message)
        Button(onClick = onRefresh) { Text(stringResource(R.string.button_title_try_again)) }
    }
}
