// Stands in for kotlin-reflect's descriptor-based callable base and its data (not served as such) under
// the names meta.descriptor.DescriptorBase uses: CallableBase (the base class), Coercion (the callable's
// data: its visibility, whether it is unresolved) and Visibility.
package meta.descriptor

abstract class CallableBase

class Visibility(@JvmField val name: String)

open class Coercion(@JvmField val visibility: Visibility, private val unresolved: Boolean = false) {
    fun isUnresolved(): Boolean = unresolved
}
