package app.theme

import androidx.compose.ui.text.TextStyle

/** The inbox screen's Compose text styles: card titles in the body style, descriptions and hints in the label style. */
object MagicTypography {
    val bodyText: TextStyle = theme.AppTypography.body
    val labelText: TextStyle = theme.AppTypography.label
}
