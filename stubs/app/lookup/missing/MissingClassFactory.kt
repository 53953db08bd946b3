// Stands in for kotlin-reflect's NotFoundClasses under the name app.lookup.missing.MissingClassFactory:
// a placeholder class for an id no module holds.
package app.lookup.missing

import app.descriptors.api.ClassDescriptorHolder
import app.storage.StorageManager

class MissingClassFactory(val storageManager: StorageManager, val module: Any?) {
    fun getClass(classId: Any?): ClassDescriptorHolder = MissingClass(classId)

    class MissingClass(val classId: Any?) : ClassDescriptorHolder {
        override val defaultType: Any? get() = this
    }
}
