// Stand-in for kotlin-reflect's JvmAnnotationNames/SpecialJvmAnnotations under the name the tree
// uses: the class id of java.lang.annotation.Repeatable.
package jvmnames

import names.ClassId

object SpecialAnnotations {
    @JvmField
    val repeatable: ClassId = ClassId("java.lang.annotation", "Repeatable")
}
