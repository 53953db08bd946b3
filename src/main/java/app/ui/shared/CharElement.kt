package app.ui.shared

/**
 * The base of the character grammar elements: a character range (CharPair) or an empty element
 * (EmptyLongTriple).
 */
abstract class CharElement : grammar.GrammarElement
