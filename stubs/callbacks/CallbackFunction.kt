// Stand-in for kotlin-reflect's merged lambda class under the name the type eraser uses
// (callbacks.CallbackFunction): kind 15 erases one type parameter (an ErasureKey) to its first upper
// bound, or to the attributes' default type when it has none.
package callbacks

import types.ErasureKey

class CallbackFunction(@JvmField val kind: Int, @JvmField val owner: Any?) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        15 -> (key as ErasureKey).let { it.typeParameter.getUpperBounds().firstOrNull() ?: it.typeAttr.defaultType }
        else -> null
    }
}
