package di.executors

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppTypography

/**
 * The label texts of the app's buttons: [small] and [regular] draw an (already uppercased) label in
 * the button typography; [Show] and [ShowWithLambda] draw a whole text button that runs its handler.
 */
interface ButtonText {
    companion object {
        /** Label style of small buttons. */
        val smallStyle: TextStyle = AppTypography.label
        /** Label style of regular buttons. */
        val regularStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp, lineHeight = 20.sp)

        @JvmStatic
        @Composable
        fun small(text: String, color: v0.r_2, composer: Composer, changed: Int, defaults: Int) {
            Text(text = text, color = Color(color.value), maxLines = 1, style = smallStyle)
        }

        @JvmStatic
        @Composable
        fun regular(text: String, color: v0.r_2, composer: Composer, changed: Int) {
            Text(text = text, color = Color(color.value), maxLines = 1, style = regularStyle)
        }

        /** A text button: [title] and, under it, [subtitle]; pressing it runs [onClick]. */
        @JvmStatic
        @Composable
        fun Show(modifier: o0.p_2?, title: String?, subtitle: String?, onClick: Function0<*>, composer: Composer, changed: Int) {
            Button(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier) {
                Text(text = title.orEmpty(), style = regularStyle)
                if (!subtitle.isNullOrEmpty()) Text(text = subtitle, style = AppTypography.caption)
            }
        }

        /** A text button with a leading [icon] (a composable of composer and flags). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @Composable
        fun ShowWithLambda(modifier: o0.p_2?, title: String?, onClick: Function0<*>, icon: Any?, composer: Composer, changed: Int) {
            Button(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier) {
                (icon as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
                Text(text = title.orEmpty(), style = regularStyle)
            }
        }
    }
}

/** A button label: one line of [text] in the button typography and [color]. */
@Composable
fun ButtonText(text: String, color: Color, modifier: Modifier = Modifier, maxLines: Int = 1) {
    Text(text = text, modifier = modifier, color = color, maxLines = maxLines, style = ButtonText.regularStyle)
}
