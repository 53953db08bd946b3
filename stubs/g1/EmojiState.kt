// Stands in for Compose UI's emoji font-load state under the obfuscated package g1: j is ImmutableBool
// (a State that never changes), f_2 the EmojiCompat init callback that turns the state (a) true once
// the emoji font is loaded (a()), and leaves it on failure (b()).
@file:Suppress("ClassName")

package g1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class j(override val value: Boolean) : State<Boolean>

class f_2(@JvmField val a: Any?, @JvmField val owner: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun a() {
        (a as MutableState<Any?>).value = true
    }

    fun b(cause: Throwable?) {}
}
