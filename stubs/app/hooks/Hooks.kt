// Stands in for two small library contracts under the names the code uses: a lazily built message,
// and a swap of a stored value that returns the old one.
package app.hooks

interface MessageProvider {
    fun message(): String
}

interface ValueSwapper {
    fun swap(target: Any?, newValue: Any?): Any?
}
