package app.ui.badge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.ProductCardStyles

/** A product card's badge: its label text in the badge style, on the background the modifier gives. */
@Composable
fun ProductBadge(modifier: Modifier, text: String, textAlign: TextAlign) {
    Text(text, modifier, textAlign = textAlign, maxLines = 1, style = ProductCardStyles.labelStyle)
}
