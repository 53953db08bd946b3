// Stand-in for kotlin-reflect's nested-annotation argument visitor under the name the tree uses
// (support.NestedAnnotationVisitor): it hands every argument to [delegate] and, at the end, the one
// annotation [delegate] loaded into [arguments] to [outer] as the argument [name].
package support

import binary.AnnotationVisitor
import names.Name

class NestedAnnotationVisitor(
    private val delegate: AnnotationVisitor,
    private val outer: AnnotationVisitor,
    private val name: Name?,
    private val arguments: MutableList<Any?>,
) : AnnotationVisitor by delegate {
    override fun visitEnd() {
        delegate.visitEnd()
        if (arguments.size == 1) outer.visit(name, arguments[0])
    }
}
