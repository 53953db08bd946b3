package app.auth2

import androidx.compose.runtime.Composer

/** The app's Compose theme around a screen's content, in the form the change-password restart lambda calls. */
object ScreenContent {
    @JvmStatic
    fun setContent(content: Function2<*, *, *>?, composer: Composer, changed: Int) =
        app.designsystem.AppTheme(content, composer, changed)
}
