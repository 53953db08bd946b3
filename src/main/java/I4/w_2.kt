@file:Suppress("ClassName")

package I4

/**
 * A provider lambda R8 merged under one name, the kind choosing its body. Kind 8 (the pager of
 * app.ui2.ComposeUiHelpers) is the page count: the size of the captured list.
 */
class w_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        8 -> (target as List<*>).size
        else -> throw IllegalStateException("no provider for kind $kind")
    }
}
