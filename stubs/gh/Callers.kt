// Stands in for kotlin-reflect's callers (not served as such) under the obfuscated package gh: g_2 is
// Caller, f_2 a bound caller, w_2 ValueClassAwareCaller (wraps a caller of a function that takes or
// returns value classes). Nothing in the app builds descriptors; the wrapper hands calls on.
@file:Suppress("ClassName")

package gh

interface g_2 {
    /** parameterTypes */
    fun a(): List<*>

    /** call(args) */
    fun call(args: Array<*>): Any?
}

/** A caller bound to its receiver. */
interface f_2 : g_2

class w_2(@JvmField val caller: g_2, @JvmField val descriptor: lh.v_2, @JvmField val isDefault: Boolean) : g_2 {
    override fun a(): List<*> = caller.a()
    override fun call(args: Array<*>): Any? = caller.call(args)
}
