// Stands in for kotlin-reflect's Kotlin class header reading (not served as such) under the
// obfuscated package Dh: b_2 is KotlinClassHeader.Kind, c_2 KotlinClassHeader, f_2
// ReadKotlinClassHeaderAnnotationVisitor (its fields as the decompiled reader sets them: a
// metadataVersion, b extraString, c extraInt, d data, e strings, f incompatibleData, g headerKind,
// h serializedIr; i IGNORE_OLD_METADATA and j the kinds of the old annotation class ids).
@file:Suppress("ClassName")

package Dh

enum class b_2(val id: Int) {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5),
}

class c_2(
    @JvmField val kind: b_2?,
    @JvmField val metadataVersion: Ih.f_2,
    @JvmField val data: Array<String>?,
    @JvmField val incompatibleData: Array<String>?,
    @JvmField val strings: Array<String>?,
    @JvmField val extraString: String?,
    @JvmField val extraInt: Int,
)

class f_2 {
    @JvmField var a: IntArray? = null
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
    @JvmField var d: Array<String>? = null
    @JvmField var e: Array<String>? = null
    @JvmField var f: Array<String>? = null
    @JvmField var g: b_2? = null
    @JvmField var h: Array<String>? = null

    companion object {
        @JvmField
        val i: Boolean = "true" == System.getProperty("kotlin.ignore.old.metadata")

        @JvmField
        val j: Map<Any?, b_2> = mapOf(
            rh.ClassId("kotlin.jvm.internal.KotlinClass") to b_2.CLASS,
            rh.ClassId("kotlin.jvm.internal.KotlinFileFacade") to b_2.FILE_FACADE,
            rh.ClassId("kotlin.jvm.internal.KotlinMultifileClass") to b_2.MULTIFILE_CLASS,
            rh.ClassId("kotlin.jvm.internal.KotlinMultifileClassPart") to b_2.MULTIFILE_CLASS_PART,
            rh.ClassId("kotlin.jvm.internal.KotlinSyntheticClass") to b_2.SYNTHETIC_CLASS,
        )
    }
}
