// Stand-in for kotlin-reflect's JavaResolverComponents as far as a package scope uses them: the
// factory of a binary part's member scope (null when none).
package components

import binaries.BinaryClass
import lookup.PackageFragment
import scopes.Scope

class ResolverComponents(@JvmField val scopeFactory: ScopeFactory) {
    fun interface ScopeFactory {
        fun create(owner: PackageFragment, part: BinaryClass): Scope?
    }
}
