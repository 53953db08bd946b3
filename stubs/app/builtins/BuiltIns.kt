// Stands in for kotlin-reflect's built-ins internals (not served as such) under the names
// app.dispatch6.DeferredAction uses: KotlinBuiltIns (BuiltIns: the Any type, a built-in class by fq name),
// the JVM built-ins customizer's module holder (ModuleHolder: the module, its package-fragment factory,
// the mocked java.io.Serializable name and class id), the built-ins settings' container and package
// fragment (BuiltInsContainer, BuiltInsPackageFragment) and the not-found member scope (ClassNotFoundHolder).
package app.builtins

import app.descriptors.api.ClassDescriptorHolder
import app.storage.StorageManager

interface BuiltIns {
    val anyType: Any?
    fun getBuiltInClassByFqName(fqName: Any?): ClassDescriptorHolder
}

interface ModuleDescriptor {
    val builtIns: BuiltIns
}

class ModuleHolder(
    val module: ModuleDescriptor,
    val computeContainingDeclaration: (Any?) -> Any?,
) {
    companion object {
        @JvmField val CLASS_NAME: Any? = "Serializable"
        @JvmField val CLASS_ID: Any? = "java/io/Serializable"
    }
}

class BuiltInsContainer(val builtInsModule: Any?)

class BuiltInsSettings(val ownerModule: Any?)

class BuiltInsPackageFragment(
    val module: Any?,
    val storageManager: StorageManager,
    private val computeSettings: () -> Any?,
) {
    fun settings(): BuiltInsSettings = computeSettings() as BuiltInsSettings
}

class ClassNotFoundHolder(val storageManager: StorageManager, val owner: Any?)
