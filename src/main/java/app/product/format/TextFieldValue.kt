/*
 * Holds a text value (`h_2`) with a selection and an optional composition, both packed into `Long`
 * values. Each range is passed through `f_2.m` with the text length at construction, and `copy`
 * goes through the primary constructor, so every instance gets that step.
 */
package app.product.format

import A.w_2
import E4.f_2
import Y0.P_2
import Y0.h_2
import l0.m_2

class TextFieldValue(
    val text: h_2,
    selection: Long,
    composition: P_2?,
) {
    val selection: Long = f_2.m(text.b.length, selection)
    val composition: P_2? = if (composition != null) P_2(f_2.m(text.b.length, composition.a)) else null

    constructor(
        text: String = "",
        selection: Long = P_2.b,
    ) : this(h_2(text), selection, null)

    fun copy(
        text: h_2 = this.text,
        selection: Long = this.selection,
        composition: P_2? = this.composition,
    ): TextFieldValue = TextFieldValue(text, selection, composition)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        // Selections are compared with `P_2.a` rather than `==`, and `hashCode` combines the same
        // three parts (text, selection, composition), so equal values hash alike.
        return P_2.a(selection, other.selection) && composition == other.composition && text == other.text
    }

    override fun hashCode(): Int {
        val result = w_2.a(text.hashCode() * 31, 31, selection)
        return result + (composition?.let { java.lang.Long.hashCode(it.a) } ?: 0)
    }

    override fun toString(): String = "TextFieldValue(text='$text', selection=${P_2.g(selection)}, composition=$composition)"

    companion object {
        /**
         * The class initializer of the companion reads `m_2.a`, so `m_2` is initialized no later
         * than the first use of the companion.
         */
        init {
            // forces initialization of m_2
            m_2.a
        }
    }
}
