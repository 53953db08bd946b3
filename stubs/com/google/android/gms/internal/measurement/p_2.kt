// Stand-in for the tag-manager script values of Play services measurement: p_2 a value (T the undefined
// value), j a control-flow result that stops a statement list, f_2 an indexed list of statements.
package com.google.android.gms.internal.measurement

open class p_2 {
    companion object {
        @JvmField val T: p_2 = p_2()
    }
}

open class j(@JvmField val kind: String, @JvmField val value: p_2?) : p_2()

open class f_2(statements: List<p_2> = emptyList()) : p_2() {
    private val items = ArrayList(statements)
    fun K(): Iterator<Int> = items.indices.iterator()
    fun D(index: Int): p_2 = items[index]
}
