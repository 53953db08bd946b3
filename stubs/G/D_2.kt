// Stands in for the scroll block LazyListState.scrollToItem hands to scroll() (Compose foundation's
// lazy list) under the obfuscated name G.D_2: run() moves [state] to [index] at [offset].
@file:Suppress("ClassName")

package G

class D_2(private val state: G_2, private val index: Int, private val offset: Int, completion: Any?) {
    fun run() = state.requestScrollToItem(index, offset)
}
