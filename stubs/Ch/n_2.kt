// Stands in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (not served as such)
// under the obfuscated name Ch.n_2: it is handed each argument of an annotation, by name.
@file:Suppress("ClassName")

package Ch

interface n_2 {
    fun visit(name: String?, value: Any?)

    fun visitEnd() {}
}
