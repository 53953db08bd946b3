// Stands in for androidx.concurrent.futures' CallbackToFutureAdapter.getFuture under the obfuscated
// name ge.d_2.y: the resolver gets a completer, and the completer's future is handed back.
@file:Suppress("ClassName")

package ge

import java.util.concurrent.Future

object d_2 {
    @JvmStatic
    fun y(resolver: p1.j): Future<Any?> {
        val completer = p1.i_2()
        try {
            resolver.b(completer)
        } catch (e: Exception) {
            completer.setException(e)
        }
        return completer.future
    }

    /**
     * kotlin-reflect's ReflectClassStructure.processAnnotationArguments: each argument method of the
     * annotation class is read from the annotation and handed to the visitor by name.
     */
    @JvmStatic
    fun U(visitor: Ch.n_2, annotation: Annotation, annotationClass: Class<*>) {
        for (method in annotationClass.declaredMethods) {
            val value = try {
                method.invoke(annotation)
            } catch (e: IllegalAccessException) {
                continue
            }
            visitor.visit(method.name, value)
        }
        visitor.visitEnd()
    }
}
