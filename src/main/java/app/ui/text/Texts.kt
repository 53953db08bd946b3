package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import theme.AppTypography

/** A screen's headline: the title style in the default text colour. */
@Composable
fun HeadlineText(modifier: Modifier = Modifier, text: String) {
    Text(text = text, modifier = modifier, color = AppColors.textDefault, style = AppTypography.title)
}

/** A card's title over its picture, in [color], on at most two lines; nothing without a title. */
@Composable
fun CardTitleText(text: String?, modifier: Modifier = Modifier, color: Color = AppColors.textDefault) {
    if (text == null) return
    Text(text = text, modifier = modifier, color = color, style = AppTypography.label, maxLines = 2)
}
