// Stands in for an R8-merged class of library lambdas under the obfuscated name F9.d_2 (the int is the
// merged class's kind). Kind 10 is Ktor CIO's header writer: each (name, value) becomes a header line
// of the request builder it holds.
@file:Suppress("ClassName")

package F9

class d_2(@JvmField val kind: Int, @JvmField val target: Any?) : (String, String) -> Unit {
    override fun invoke(name: String, value: String) {
        (target as cg.l_2).a(name, value)
    }
}
