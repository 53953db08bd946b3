// Stands in for kotlinx.coroutines' internal JobNode (a completion handler) under the obfuscated name
// ri.m0_2: k is invoke(cause), run when the job it watches completes.
@file:Suppress("ClassName")

package ri

abstract class m0_2 {
    abstract fun k(cause: Throwable?)
}
