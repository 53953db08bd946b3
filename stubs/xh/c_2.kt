// Stands in for kotlin-reflect's LazyJavaAnnotations (not served as such) under the obfuscated name
// xh.c_2: the annotations of a Java element, read through its resolver context when asked for.
@file:Suppress("ClassName")

package xh

class c_2(
    @JvmField val c: Ce.d_2,
    @JvmField val annotationOwner: Ah.b_2,
    @JvmField val areDeclarationAnnotations: Boolean,
) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = annotationOwner.annotations.iterator()
}
