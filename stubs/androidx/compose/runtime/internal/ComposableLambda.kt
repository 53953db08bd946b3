// Stands in for Jetpack Compose (androidx.compose.runtime.internal): composable lambdas. A
// composable lambda wraps the decompiled block `(params..., Composer, Int) -> Any?` and can also be
// called the plain way (`() -> Unit`, `(p) -> Unit`), which passes the current composer.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CurrentComposer
import androidx.compose.runtime.cache

@Suppress("UNCHECKED_CAST")
interface ComposableLambda :
    Function0<Unit>, Function1<Any?, Unit>,
    Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>, Function4<Any?, Any?, Any?, Any?, Unit>,
    Function5<Any?, Any?, Any?, Any?, Any?, Unit>, Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
    Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>

@Suppress("UNCHECKED_CAST")
open class ComposableLambdaImpl(
    @JvmField val key: Int,
    @JvmField val tracked: Boolean,
    block: Any?
) : ComposableLambda {
    @JvmField
    var block: Any? = block

    fun update(block: Any?) {
        this.block = block
    }

    /** Calls the block with [args], adding the current composer and 0 when it takes two more. */
    private fun call(vararg args: Any?) {
        val b = block
        val n = args.size
        val arity = arityOf(b)
        // In Compose, callers pass the composer and changed flags themselves; here a call short by
        // exactly two arguments gets the current composer and 0 appended, so invoke(p1) on a
        // three-parameter block becomes (p1, composer, 0).
        val full: Array<out Any?> = if (arity == n + 2) arrayOf(*args, CurrentComposer.require(), 0) else args
        when (full.size) {
            0 -> (b as Function0<Any?>).invoke()
            1 -> (b as Function1<Any?, Any?>).invoke(full[0])
            2 -> (b as Function2<Any?, Any?, Any?>).invoke(full[0], full[1])
            3 -> (b as Function3<Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2])
            4 -> (b as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2], full[3])
            5 -> (b as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2], full[3], full[4])
            6 -> (b as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2], full[3], full[4], full[5])
            7 -> (b as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2], full[3], full[4], full[5], full[6])
            8 -> (b as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2], full[3], full[4], full[5], full[6], full[7])
            9 -> (b as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(full[0], full[1], full[2], full[3], full[4], full[5], full[6], full[7], full[8])
            else -> throw IllegalArgumentException("composable lambda with ${full.size} arguments")
        }
    }

    private fun arityOf(b: Any?): Int = when (b) {
        is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
        is Function8<*, *, *, *, *, *, *, *, *> -> 8
        is Function7<*, *, *, *, *, *, *, *> -> 7
        is Function6<*, *, *, *, *, *, *> -> 6
        is Function5<*, *, *, *, *, *> -> 5
        is Function4<*, *, *, *, *> -> 4
        is Function3<*, *, *, *> -> 3
        is Function2<*, *, *> -> 2
        is Function1<*, *> -> 1
        else -> 0
    }

    override fun invoke() = call()
    override fun invoke(p1: Any?) = call(p1)
    override fun invoke(p1: Any?, p2: Any?) = call(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = call(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) = call(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) = call(p1, p2, p3, p4, p5)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?) = call(p1, p2, p3, p4, p5, p6)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?) = call(p1, p2, p3, p4, p5, p6, p7)
}

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = j0.b_2(tracked, key, block)

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda {
    composer.startReplaceGroup(key)
    val l = composer.cache(false) { j0.b_2(tracked, key, block) }
    l.update(block)
    composer.endReplaceGroup()
    return l
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    rememberComposableLambda(key, tracked, block, composer)
