package app.cards.model

import com.elvalin.common.domain.ImageData

/** A widget card: its title (also what it says to accessibility) and its picture. */
data class WidgetCardData(
    val title: String?,
    val image: ImageData?,
)
