// Stand-in for kotlin-reflect's LazyJavaClassMemberScope (its nested-class and enum-entry lookups) and
// LazyJavaClassDescriptor for a nested Java class.
package lazyscope

import names.Name

open class ClassMemberScope(@JvmField val ownerDescriptor: Any?, @JvmField val jClass: Any?) {
    @JvmField var nestedClassNames: () -> Any? = { emptySet<Name>() }
    @JvmField var generatedNestedClassNames: () -> Any? = { emptySet<Name>() }
    @JvmField var enumEntryIndex: () -> Any? = { emptyMap<Name, Any?>() }

    companion object {
        @JvmStatic fun searchMethods(scope: ClassMemberScope, name: Name): Collection<Any?> = emptyList()
        @JvmStatic fun searchProperties(scope: ClassMemberScope, name: Name): Collection<Any?> = emptyList()
    }
}

class NestedJavaClassDescriptor(
    @JvmField val context: Any?,
    @JvmField val owner: Any?,
    @JvmField val jClass: Any?,
    @JvmField val outer: Any?,
)

/** The scope's lazy lambdas by kind; kind 2 computes an enum entry's member names: none here. */
class ScopeLambda(@JvmField val scope: ClassMemberScope, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = emptySet<Name>()
}
