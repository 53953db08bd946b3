// Stand-in for kotlin-reflect's NotFoundClasses: the module it serves (ModuleInfo), the class request
// (ClassLookupRequest), the placeholder class descriptor (TypeDescriptor) and the two memoized computations
// (DescriptorFactory: 0 builds a class descriptor for a request, 1 a package fragment for a package name).
package descriptors

import names.ClassIdentifier

open class ModuleInfo(@JvmField val name: String)

data class ClassLookupRequest(@JvmField val classId: ClassIdentifier, @JvmField val typeParametersCount: List<Int>)

open class TypeDescriptor(@JvmField val container: Any?, @JvmField val classId: ClassIdentifier, @JvmField val declaredTypeParameters: Int) {
    override fun toString() = "class ${classId.asString()} (not found)"
}

class PackageFragment(@JvmField val module: Any?, @JvmField val packageName: String)

class DescriptorFactory(@JvmField val owner: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        0 -> {
            val request = key as ClassLookupRequest
            TypeDescriptor(owner, request.classId, request.typeParametersCount.firstOrNull() ?: 0)
        }
        1 -> PackageFragment(owner, key as String)
        else -> throw IllegalStateException("Unknown descriptor factory $kind")
    }
}
