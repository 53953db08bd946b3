// Stands in for kotlin-reflect's Java resolution internals (load.java.lazy, not served as such) under the
// names app.dispatch6.DeferredAction uses: JavaResolverComponents (ResolverComponents), LazyJavaResolverContext
// (ResolverScope), the type parameter resolver (ResolverScopeCache), the default type qualifiers
// (ResolverValue) and their resolver (QualifierResolver), LazyJavaPackageScope, a scope holder
// (ResolverContextHolder, ScopeHolder), a Java class's fq name (FqNameHolder) and ResolverHolder2.
package app.java.components

import app.builtins.ModuleDescriptor
import app.java.context.ResolverScope
import app.java.qualifiers.QualifierResolver
import app.storage.StorageManager

class ResolverComponents(
    val storageManager: StorageManager,
    val finder: Any?,
    val classFinder: Any?,
    val deserializer: Any?,
    val propagator: Any?,
    val reporter: Any?,
    val cache: Any?,
    val elementFactory: Any?,
    val tracker: Any?,
    val provider: Any?,
    val checker: Any?,
    val supertypes: Any?,
    val lookup: Any?,
    val module: ModuleDescriptor,
    val reflection: Any?,
    val qualifierResolver: QualifierResolver,
    val enhancement: Any?,
    val classesTracker: Any?,
    val settings: Any?,
    val typeChecker: Any?,
    val enhancementState: Any?,
    val partsProvider: Any?,
)

class ResolverScopeCache

class ResolverContextHolder(val context: ResolverScope)
