// Stand-in for kotlin-reflect's DescriptorUtils.getClassId: a descriptor's class id, when it has one.
package utils

import names.ClassId

object Descriptors {
    @JvmStatic fun classId(descriptor: Any?): ClassId? = (descriptor as? descriptors.ClassDescriptor)?.classId
}
