package typography

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The app's heading text as the compiled sheet body calls it (change mask, level, colour, composer, text, modifier). */
object Headings {
    @JvmStatic
    fun HeadingText(changed: Int, level: Int, color: Long, composer: Composer, text: String, modifier: o0.p_2) {
        Text(text = text, modifier = modifier)
    }
}
