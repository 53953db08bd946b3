package app.theme

import androidx.compose.runtime.Composer

/** The app's Compose theme under the name the decompiled restart lambdas call (Magic.theme). */
object Magic {
    @JvmStatic
    fun theme(content: Function2<*, *, *>?, composer: Composer, changed: Int) =
        app.designsystem.AppTheme(content, composer, changed)
}
