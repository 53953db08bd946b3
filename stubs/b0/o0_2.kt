// Stands in for Jetpack Compose: b0.o0_2 is the obfuscated ProvidableCompositionLocal (the decompiled
// code names it without its type argument).
@file:Suppress("ClassName")

package b0

typealias o0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
