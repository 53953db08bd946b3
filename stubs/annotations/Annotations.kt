// Stand-in for kotlin-reflect's LazyJavaAnnotations (resolveAnnotations): a Java element's annotations;
// none are read under the host.
package annotations

object Annotations {
    @JvmStatic fun resolve(context: Any?, owner: Any?): Any? = emptyList<Any?>()
}
