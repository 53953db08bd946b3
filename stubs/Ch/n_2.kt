// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (not served as such)
// under the obfuscated name Ch.n_2: it is handed each argument of an annotation, by name. The
// obfuscated members are the visitor's own: z visit, A visitClassLiteral, B visitEnum,
// C visitAnnotation, E visitArray, y visitEnd; visit/visitEnd (by a String name) hand on to them.
// Ch.o_2 is AnnotationArrayArgumentVisitor (b visit of one element, a visitEnd).
@file:Suppress("ClassName")

package Ch

interface n_2 {
    fun z(name: Jh.g_2, value: Any?) {}

    fun A(name: Jh.g_2, value: Oh.f_2) {}

    fun B(name: Jh.g_2, classId: Jh.b_2, entryName: Jh.g_2) {}

    fun C(classId: Jh.b_2, name: Jh.g_2): n_2? = null

    fun E(name: Jh.g_2): o_2? = null

    fun y() {}

    fun visit(name: String?, value: Any?) {
        z(Jh.g_2(name ?: "", false), value)
    }

    fun visitEnd() {
        y()
    }
}

interface o_2 {
    fun b(value: Any?) {}

    fun a() {}
}
