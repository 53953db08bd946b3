// Stand-in for kotlin-reflect's ClassDescriptor and SourceElement.NO_SOURCE under the names the
// annotation loader uses: the annotation class (its default type) and the absent source.
package descriptors

import names.ClassId

open class ClassDescriptor(@JvmField val classId: ClassId) {
    fun defaultType(): Any = classId
}

class EmptySource private constructor() {
    companion object {
        @JvmField
        val NO_SOURCE = EmptySource()
    }
}

/** SourceElement, whose NO_SOURCE the enum-entry lambdas pass. */
typealias SourceElement = EmptySource
