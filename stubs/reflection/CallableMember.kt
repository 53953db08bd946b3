// Stands in for kotlin-reflect's callable member descriptor API under the name reflection.CallableMember:
// what a callable answers about itself (visibility, source, modifiers, resolution).
package reflection

import meta.descriptor.Visibility

interface CallableMember {
    fun getVisibility(): Visibility
    fun getSource(): channels.ChannelConfig?
    fun isExternal(): Boolean
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    fun isSuspend(): Boolean
    fun isUnresolved(): Boolean
}
