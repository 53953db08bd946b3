package theme

import androidx.compose.runtime.Composable

/** The app's compose helpers as the VallaTix result screen calls them. */
object ComposeUtils {
    /** The app theme around [content] (the host activity's theme; the content as it is). */
    @Composable
    fun AppTheme(content: @Composable () -> Unit) {
        app.dispatch3.AppTheme(content)
    }
}
