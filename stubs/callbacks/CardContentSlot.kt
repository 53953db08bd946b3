// Stands in for Kotlin's Function3 under the decompiler's name callbacks.CardContentSlot: a composable
// content slot (scope, composer, changed flags), R8's Vg.l_2, which the Java restarts name instead.
package callbacks

typealias CardContentSlot = Vg.l_2
