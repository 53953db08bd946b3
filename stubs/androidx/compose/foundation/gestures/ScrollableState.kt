// Stands in for Jetpack Compose (androidx.compose.foundation.gestures.ScrollableState): what the lazy
// list and grid states are to the code that scrolls or inspects them.
package androidx.compose.foundation.gestures

interface ScrollableState
