/*
 * Composable content for a play button: a centered, full-width row with a play icon followed by
 * the uppercased fullscreen-video label in black.
 */
package app.learn.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import di.executors.ButtonText
import app.theme.CardColors
import com.elvalin.magic.R

val LearnButtonContent : @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The icon has no content description, so screen readers rely on the label beside it.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_icon),
            contentDescription = null,
            modifier = Modifier.padding(end = 6.dp)
        )
        // The text overrides the row's top alignment with vertical centering and is then shifted
        // 4dp down. It is kept to one line.
        ButtonText(
            text = stringResource(id = R.string.indexing_fullscreen_video_btn_txt).uppercase(),
            color = CardColors.black,
            modifier = Modifier.align(Alignment.CenterVertically).padding(top = 4.dp),
            maxLines = 1
        )
    }
}
