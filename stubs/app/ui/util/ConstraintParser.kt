// Stand-in for ConstraintLayout core's JSON-like parser elements (CLElement, CLArray, CLObject,
// CLString, CLNumber) under the names the code uses: only what building a constraint needs.
package app.ui.util

abstract class LayoutElement

class StringElement(val content: String) : LayoutElement() {
    companion object {
        @JvmStatic
        fun create(content: String): StringElement = StringElement(content)

        /** create, as the constraint helpers call it. */
        @JvmStatic
        fun from(content: String): StringElement = StringElement(content)
    }
}

class NumberElement(val value: Float) : LayoutElement()

open class LayoutBuilder(val content: CharArray) : LayoutElement() {
    val elements = ArrayList<LayoutElement>()

    fun add(element: LayoutElement) {
        elements.add(element)
    }
}

/** A container of named elements; put replaces an element of the same name. */
class EditorRef(content: CharArray) : LayoutBuilder(content) {
    val named = LinkedHashMap<String, LayoutElement>()

    fun put(name: String, value: LayoutElement) {
        named[name] = value
    }
}
