// Stands in for Compose's saveable runtime (runtime.saveable) under obfuscated names: k_2.a LocalSaveableStateRegistry (none provided here), i_2 SaveableStateRegistry (c consumeRestored), b_2 SaveableHolder (d its value, e its inputs), a_2 the holder's update block.
@file:Suppress("ClassName")

package l0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object k_2 {
    @JvmField
    val a: ProvidableCompositionLocal<i_2?> = staticCompositionLocalOf { null }
}

interface i_2 {
    /** consumeRestored */
    fun c(key: String): Any?
}

class b_2(
    @JvmField var saver: Fe.a_2,
    @JvmField var registry: i_2?,
    @JvmField var key: String,
    @JvmField var d: Any?,
    @JvmField var e: Array<Any?>,
)

/** The update a SideEffect runs: the holder takes the current saver, registry, key, value and inputs. */
class a_2(
    private val holder: b_2,
    private val saver: Fe.a_2,
    private val registry: i_2?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<Any?>,
) : Function0<Unit> {
    override fun invoke() {
        holder.saver = saver
        holder.registry = registry
        holder.key = key
        holder.d = value
        holder.e = inputs
    }
}
