// Stands in for ConstraintLayout core's JSON-like constraint model (androidx.constraintlayout.core.parser)
// under the obfuscated package u1: c_2 CLElement, b_2 CLContainer (q adds an element), a_2 CLArray,
// f_2 CLObject (Q puts a string, P an element under a name), e_2 CLNumber, h_2 CLString (h_2.q is
// CLString.from). The constraint set it describes is kept, never solved.
@file:Suppress("ClassName")

package u1

open class c_2(@JvmField val content: CharArray)

open class b_2(content: CharArray) : c_2(content) {
    @JvmField
    val elements: ArrayList<c_2> = ArrayList()

    fun q(element: c_2) {
        elements.add(element)
    }
}

class a_2(content: CharArray) : b_2(content)

class f_2(content: CharArray) : b_2(content) {
    @JvmField
    val values: LinkedHashMap<String, c_2> = LinkedHashMap()

    fun Q(name: String, value: String) {
        values[name] = h_2.q(value)
    }

    fun P(name: String, value: c_2) {
        values[name] = value
    }
}

class e_2(@JvmField val value: Float) : c_2(CharArray(0))

class h_2(content: CharArray) : c_2(content) {
    override fun toString(): String = String(content)

    companion object {
        @JvmStatic
        fun q(value: String): h_2 = h_2(value.toCharArray())
    }
}
