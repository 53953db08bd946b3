// Stands in for kotlin-reflect's deserialization settings under the obfuscated package nh:
// b_2 AdditionalClassPartsProvider, d_2 PlatformDependentDeclarationFilter, a_2 their defaults
// (b: no additional parts, d: every declaration kept).
@file:Suppress("ClassName")

package nh

interface b_2

interface d_2

class a_2 private constructor() : b_2, d_2 {
    companion object {
        @JvmField
        val b: b_2 = a_2()

        @JvmField
        val d: d_2 = a_2()
    }
}
