// Stands in for kotlin-reflect's JvmAnnotationNames (not served as such) under the obfuscated name
// uh.y_2: a is kotlin.Metadata's name, o kotlin.jvm.internal.SerializedIr's.
@file:Suppress("ClassName")

package uh

data class FqName(val name: String) {
    override fun toString(): String = name
}

object y_2 {
    @JvmField
    val a: FqName = FqName("kotlin.Metadata")

    @JvmField
    val o: FqName = FqName("kotlin.jvm.internal.SerializedIr")
}
