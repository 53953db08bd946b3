/*
 * Draws one vertically centred row made of a tinted icon from a resource id and up to two lines of
 * coloured text.
 */
package app.glide.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dispatch6.IconLabel
import androidx.compose.material3.Text

// Icon followed by a text that fills the rest of the row
@Composable
fun TextBlockComposable(
    iconResId: Int,
    iconTint: Color,
    text: String,
    textColor: Color
) {
    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
        // contentDescription is null, so accessibility services get no label for the icon; it sits
        // 16 dp from the start and 8 dp before the text.
        IconLabel(
            painter = painterResource(iconResId),
            contentDescription = null,
            tint = iconTint,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp)
        )

        // weight(1f) gives the text the width left after the icon, so long text wraps to two lines
        // and then ends in an ellipsis.
        Text(
            text = text,
            color = textColor,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f)
        )
    }
}
