// Stand-in for a value provider the outline lambda reads (the label size, as a Compose State's value).
package props

interface Provider {
    fun get(): Any?
}
