package app.productlisting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The star row of a product's review rating, in the decompiled call form (modifier, rating, flags,
 * composer, changed): five stars, full for each whole point of [rating] (clamped to 0..5), a half
 * star when the rest is at least .5, empty stars after.
 */
object RatingStars {
    @JvmStatic
    @Composable
    fun draw(modifier: Modifier?, rating: Float, flags: Int, composer: Any?, changed: Int) {
        val clamped = rating.coerceIn(0f, 5f)
        val full = clamped.toInt()
        val half = if (full < 5 && clamped - full >= 0.5f) 1 else 0
        val stars = "★".repeat(full) + "⯪".repeat(half) + "☆".repeat(5 - full - half)
        Text(text = stars, modifier = modifier ?: Modifier)
    }
}
