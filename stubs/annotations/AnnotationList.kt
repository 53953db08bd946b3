// Stand-in for kotlin-reflect's Annotations (descriptors.annotations) under the name annotations.AnnotationList:
// the annotations of a declaration, of which the resolver-context helpers ask only whether there are any.
package annotations

interface AnnotationList : Iterable<Any?> {
    fun isEmpty(): Boolean
}
