// Stands in for the Braze Jetpack Compose content-card styling (com.braze.jetpackcompose
// .contentcards.styling): ContentCardListStyling, the list's spacing, padding and background, and
// ContentCardStyling, one card's colours, border, shadow and text styles. Unset values stay
// Unspecified, so the list falls back to its own defaults, as Braze's do.
package com.braze.jetpackcompose.contentcards.styling

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

data class ContentCardListStyling(
    val listBackgroundColor: Color = Color.Unspecified,
    val spacerSize: Dp = Dp.Unspecified,
    val listPadding: Dp = Dp.Unspecified,
)

data class ContentCardStyling(
    val unreadIndicatorColor: Color = Color.Unspecified,
    val cardBackgroundColor: Color = Color.Unspecified,
    val textAlign: TextAlign = TextAlign.Unspecified,
    val titleMaxLines: Int = Int.MAX_VALUE,
    val shadowColor: Color = Color.Unspecified,
    val shadowRadius: Dp = Dp.Unspecified,
    val borderColor: Color = Color.Unspecified,
    val borderSize: Dp = Dp.Unspecified,
    val borderRadius: Dp = Dp.Unspecified,
    val titleTextStyle: TextStyle = TextStyle(),
    val descriptionTextStyle: TextStyle = TextStyle(),
    val descriptionTextColor: Color = Color.Unspecified,
    val actionHintTextStyle: TextStyle = TextStyle(),
    val actionHintTextColor: Color = Color.Unspecified,
)
