package recompose

import androidx.compose.runtime.Composer

/** The compiled restart block of a composable (kind 9: util.HelpSection(modifier, onClick)), run again with the changed flags forced. */
class RestartGroupLambda(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?) :
    Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?) {
        util.HelpSection(first as o0.p_2, second as () -> Any?, composer as Composer, changed or 1)
    }
}
