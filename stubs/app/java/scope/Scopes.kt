// Stands in for kotlin-reflect's LazyJavaPackageScope (its context, owner package fragment and Java
// package) and a scope over a resolver context (ScopeHolder) under the names the tree uses.
package app.java.scope

import app.descriptors.api.ContainingDeclaration
import app.java.context.ResolverScope

class LazyJavaPackageScope(
    val context: ResolverScope,
    val containingDeclaration: Any?,
    val jClass: Any?,
    val owner: ContainingDeclaration,
)

class ScopeHolder(val context: Any?, val holder: Any?)
