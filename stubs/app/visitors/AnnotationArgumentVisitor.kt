// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor and
// AnnotationArrayArgumentVisitor (app.visitors.AnnotationArgumentVisitor, app.visitors.ViewOptions).
package app.visitors

import app.constants.ClassLiteral
import app.names.ClassKey
import app.names.Name

interface AnnotationArgumentVisitor {
    fun visitValue(name: Name?, value: Any?)
    fun visitConstant(name: Name?, value: ClassLiteral)
    fun visitEnum(name: Name?, enumClassId: ClassKey, enumEntryName: Name)
    fun visitAnnotation(classId: ClassKey, name: Name?): AnnotationArgumentVisitor?
    fun visitArray(value: Name?): ViewOptions?
    fun visitEnd()
}

/** The array-argument visitor; only named as a type here. */
interface ViewOptions
