// Stands in for Compose's MutatePriority (androidx.compose.foundation) under the obfuscated name A.o0_2:
// the priority a scroll runs with.
@file:Suppress("ClassName")

package A

enum class o0_2 { Default, UserInput, PreventUserInput }
