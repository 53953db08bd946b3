// Stands in for a library state-change listener under the obfuscated name U1.o_2: i(state, fraction)
// while a change runs, a(state) when it starts, e(state) when it settles.
@file:Suppress("ClassName")

package U1

interface o_2 {
    fun i(status: Int, newState: Float)

    fun a(status: Int)

    fun e(status: Int)
}
