// Stands in for kotlin-reflect's operator-convention checks (not served as such) under the obfuscated
// name hi.e_2: a Check with its description and its test on a function descriptor (a).
@file:Suppress("ClassName")

package hi

interface e_2 {
    val description: String

    fun a(functionDescriptor: wh.f_2): Boolean
}
