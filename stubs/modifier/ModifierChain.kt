// Compose's Modifier: the Compose stand-in's modifier (o0.p_2).
package modifier

typealias ModifierChain = o0.p_2
