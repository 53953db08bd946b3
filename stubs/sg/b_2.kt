// Stands in for the library registry the obfuscated sg.b_2 names: a(definition) takes a definition in
// (kept in order) and answers the result the caller checks with A.w_2.y.
@file:Suppress("ClassName")

package sg

class b_2 {
    @JvmField val definitions = ArrayList<Any?>()

    fun a(definition: Any?): Any? {
        synchronized(definitions) { definitions.add(definition) }
        return Unit
    }
}
