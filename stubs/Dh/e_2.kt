// Stands in for kotlin-reflect's array argument visitor of the old Kotlin class annotations under the
// obfuscated name Dh.e_2: it collects the strings of one array argument and, at its end, stores them
// in the header reader (Dh.f_2) its owner holds in its `target` field: kind 0 the data
// (data / filePartClassNames), kind 1 the strings.
@file:Suppress("ClassName")

package Dh

class e_2(@JvmField val owner: Any?, @JvmField val kind: Int) : Ch.o_2 {
    private val strings = ArrayList<String>()

    override fun b(value: Any?) {
        if (value is String) strings.add(value)
    }

    override fun a() {
        val holder = owner ?: return
        val header = try {
            holder.javaClass.getField("target").get(holder) as? f_2
        } catch (e: NoSuchFieldException) {
            null
        } ?: return
        if (kind == 0) header.d = strings.toTypedArray() else header.e = strings.toTypedArray()
    }
}
