// Stand-in for kotlin-reflect's descriptor implementations: DeclarationDescriptor (a name), a property
// accessor descriptor, and EnumEntrySyntheticClassDescriptor.create.
package impl

import names.Name

interface DeclarationDescriptor {
    val name: Name
}

open class AccessorDescriptor(override val name: Name) : DeclarationDescriptor

class EnumEntryDescriptor(
    override val name: Name,
    @JvmField val owner: Any?,
    @JvmField val memberNames: Any?,
    @JvmField val annotations: Any?,
    @JvmField val source: Any?,
) : DeclarationDescriptor

object EnumEntryDescriptors {
    /**
     * Ignores storageManager, which kotlin-reflect's factory uses to build the entry's lazily
     * computed members.
     */
    @JvmStatic
    fun create(storageManager: Any?, owner: Any?, name: Name, memberNames: Any?, annotations: Any?, source: Any?): EnumEntryDescriptor =
        EnumEntryDescriptor(name, owner, memberNames, annotations, source)
}
