// Stand-in for kotlin-reflect's JvmPackageScope (named PackageScopes by the code), the package fragment
// whose binary parts it reads (PackageFragment, with the delegated-property table LazyJavaClassScope)
// and the resolver context.
package lookup

import binaries.BinaryClass
import components.ResolverComponents
import kotlin.reflect.KProperty

class PackageFragment(@JvmField val partsStorage: () -> Map<String, BinaryClass>)

class ResolverContext(@JvmField val components: ResolverComponents)

class PackageScopes(@JvmField val ownerScope: PackageFragment, @JvmField val context: ResolverContext)

object LazyJavaClassScope {
    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(PackageFragment::partsStorage)
}
