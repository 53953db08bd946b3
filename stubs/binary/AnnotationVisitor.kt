// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor and
// AnnotationArrayArgumentVisitor (kotlin.reflect.jvm.internal.impl.load.kotlin) under the names the
// tree uses: what a class file's annotation arguments are handed to.
package binary

import constants.ClassLiteralValue
import names.ClassId
import names.Name

interface AnnotationVisitor {
    fun visit(name: Name?, value: Any?)

    fun visitClassLiteral(name: Name?, value: ClassLiteralValue)

    fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name)

    fun visitAnnotation(classId: ClassId, name: Name?): AnnotationVisitor?

    fun visitArray(name: Name?): AnnotationArrayVisitor?

    fun visitEnd()
}

interface AnnotationArrayVisitor {
    fun visit(value: Any?)

    fun visitEnd()
}
