// Stands in for Compose foundation's KeyboardActionScope (androidx.compose.foundation.text) under the
// name the tree's IME action lambdas take (keyboard.ImeActionScope): the receiver of an IME action.
// Nothing of it is called; no IME runs here.
package keyboard

interface ImeActionScope
