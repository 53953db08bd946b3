// Stands in for an R8-merged class of kotlin-reflect's annotation argument visitors (not served as
// such) under the obfuscated name ge.c_2; kind 8 is the SerializedIr visitor: its "b" strings are the
// header reader's serialized IR (h).
@file:Suppress("ClassName")

package ge

class c_2(@JvmField val kind: Int, @JvmField val reader: Dh.f_2) : Ch.n_2 {
    override fun visit(name: String?, value: Any?) {
        if (kind == 8 && name == "b" && value is Array<*>) {
            reader.h = value.map { it as String }.toTypedArray()
        }
    }
}
