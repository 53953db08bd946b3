// Stand-in for an obfuscated merged holder (com.google.crypto.tink.internal.t_2): the dependency
// slots other code reads (a_3, b, c, d, e, f) and, as kotlin-reflect's binary annotation loader, which
// annotation classes it skips (A), the visitor that loads one annotation into a list (C) and the
// constant it makes of an argument value (l).
package com.google.crypto.tink.internal

import annotations.AnnotationDescriptorImpl
import binary.AnnotationArrayVisitor
import binary.AnnotationVisitor
import constants.ClassLiteralValue
import constants.ConstantValue
import constants.EnumValue
import constants.KClassValue
import descriptors.EmptySource
import names.ClassId
import names.Name

open class t_2 {
    @JvmField var a_3: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    /** The annotation classes whose annotations are not loaded. */
    val skipped: MutableSet<ClassId> = HashSet()

    /** Whether annotations of [classId] are skipped. */
    fun A(classId: ClassId): Boolean = classId in skipped

    /** A visitor that loads one annotation of [classId] and adds it to [result] at its end. */
    fun C(classId: ClassId, source: EmptySource, result: MutableList<Any?>): AnnotationVisitor =
        CollectingVisitor(this, classId, source, result)

    private class CollectingVisitor(
        private val loader: t_2,
        private val classId: ClassId,
        private val source: EmptySource,
        private val result: MutableList<Any?>,
    ) : AnnotationVisitor {
        private val arguments = HashMap<Name?, ConstantValue>()

        override fun visit(name: Name?, value: Any?) {
            arguments[name] = l(loader, name, value)
        }

        override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
            arguments[name] = KClassValue(value)
        }

        override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
            arguments[name] = EnumValue(enumClassId, enumEntryName)
        }

        override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationVisitor {
            val nested = ArrayList<Any?>()
            return loader.C(classId, EmptySource.NO_SOURCE, nested)
        }

        override fun visitArray(name: Name?): AnnotationArrayVisitor? = null

        override fun visitEnd() {
            if (!loader.A(classId)) result.add(AnnotationDescriptorImpl(classId, HashMap(arguments), source))
        }
    }

    companion object {
        /** The constant for an argument [value]. */
        @JvmStatic
        fun l(loader: t_2, name: Name?, value: Any?): ConstantValue = ConstantValue(value)

        /** Media3's MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue under this name: the playing period here. */
        @JvmStatic
        fun v(player: Any?, queue: List<*>?, playingPeriod: Any?, period: Any?): Any? = playingPeriod
    }
}
