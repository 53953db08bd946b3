@file:Suppress("ClassName", "UNCHECKED_CAST")

package L5

/**
 * A click lambda R8 merged under one name, the kind choosing its body. Kind 18 (the product card of
 * app.ui2.ComposeUiHelpers.RenteRelProductCard) hands the captured item to the captured listener.
 */
class b_2(
    @JvmField val kind: Int,
    @JvmField val listener: Any?,
    @JvmField val item: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            18 -> (listener as Function1<Any?, Unit>).invoke(item)
            else -> throw IllegalStateException("no click for kind $kind")
        }
    }
}
