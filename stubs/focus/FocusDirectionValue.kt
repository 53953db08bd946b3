// Stand-in for Compose UI's FocusDirection (androidx.compose.ui.focus; a value class of an int)
// under the name the tree uses.
package focus

class FocusDirectionValue(@JvmField val value: Int)
