// Stand-in for kotlin-reflect's MemberScope.Empty under the name scopes.EmptyScopes.empty.
package scopes

object EmptyScopes {
    @JvmField
    val empty: Scope = object : Scope {
        override fun toString() = "Empty member scope"
    }
}
