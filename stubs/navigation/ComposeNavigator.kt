// Stand-in for a Compose navigation holder (named ComposeNavigator by the code) that drops what it
// holds when released.
package navigation

class ComposeNavigator {
    var released = false
        private set

    fun release() {
        released = true
    }
}
