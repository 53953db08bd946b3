// Stands in for a format library's simple grammar model (the elements a date/number format pattern is
// parsed into) under the names the tree's grammar-to-regex translator (app.ui3.UiUtils.toRegexPart)
// uses: a literal string, a digit, a composite of elements (an alternatives element is one whose
// children are alternatives) and a repeated element. A character range is app.ui.shared.CharPair.
package grammar

interface GrammarElement

class StringElement(val text: String) : GrammarElement

class DigitElement : GrammarElement

open class CompositeElement(private val children: List<GrammarElement>) : GrammarElement {
    fun elements(): List<GrammarElement> = children
}

class AlternativesElement(children: List<GrammarElement>) : CompositeElement(children)

class RepeatedElement(val element: GrammarElement) : GrammarElement
