package theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.elvalin.magic.R

/** The app's Compose font family (Rubik, shipped as a font resource). */
object AppFonts {
    val primary: FontFamily = FontFamily(Font(R.font.rubik_light))
}
