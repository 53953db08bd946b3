package app.layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Modifiers the full-screen sheets share. */
object LayoutModifiers {
    /** A full-screen sheet's content keeps clear of the status and navigation bars. */
    @JvmStatic
    fun wrap(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
