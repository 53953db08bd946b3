// Stands in for the obfuscated O0.U0_2 (package O0 holds Compose UI's platform classes): a callback
// called with an Int. Only invoke(Int) is called (SwitchCallback kind 12), so it is that function type.
@file:Suppress("ClassName")

package O0

typealias U0_2 = (Int) -> Unit
