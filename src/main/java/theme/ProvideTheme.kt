package theme

import androidx.compose.runtime.Composable

/** The app theme around [content], as the product listing screens call it (the host activity's theme). */
@Composable
fun ProvideTheme(content: @Composable () -> Unit) {
    app.dispatch3.AppTheme(content)
}
