package text

import androidx.compose.runtime.Composer

/** The app's secondary text, in the compiled form util.HelpSection calls it (masks and colour/size first, then composer, text, modifier): the body text. */
object AppText {
    @JvmStatic
    fun secondaryText(changed: Int, changed1: Int, defaults: Int, color: Long, fontSize: Long, composer: Composer, text: String, modifier: o0.p_2) {
        DefaultText(text, modifier)
    }
}
