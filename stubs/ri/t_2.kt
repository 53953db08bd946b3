// Stands in for kotlinx.coroutines' internal CompletedExceptionally under the obfuscated name ri.t_2: a the cause.
@file:Suppress("ClassName")

package ri

open class t_2(@JvmField val a: Throwable, @JvmField val handled: Boolean)
