// Stands in for kotlin-reflect's FindClassInModuleKt.findNonGenericClassAcrossDependencies (ClassLookup:
// the class of an id in a module, else a not-found class from the factory) and NotFoundClasses
// (MissingClassFactory) under the names the tree uses.
package app.lookup

import app.descriptors.api.ClassDescriptorHolder
import app.lookup.missing.MissingClassFactory

object ClassLookup {
    @JvmStatic
    fun findClass(module: Any?, classId: Any?, notFound: MissingClassFactory): ClassDescriptorHolder =
        notFound.getClass(classId)
}
