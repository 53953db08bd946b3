// Stand-in for kotlin-reflect's merged lambda class under the name the type eraser uses
// (providers.ValueProvider): kind 8 makes the error type the eraser falls back on.
package providers

import errors.ErrorType

class ValueProvider(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> ErrorType("Can't compute erased upper bound of type parameter `$owner`")
        else -> null
    }
}
