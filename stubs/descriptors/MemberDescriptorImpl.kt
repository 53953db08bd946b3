// Stands in for kotlin-reflect's member descriptor implementation under the name descriptors.MemberDescriptorImpl:
// its external and inline flags.
package descriptors

import model.MemberDescriptor

open class MemberDescriptorImpl(@JvmField val external: Boolean = false, @JvmField val inline: Boolean = false) : MemberDescriptor
