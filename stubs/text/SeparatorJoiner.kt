// Stand-in for Guava's Joiner.on(separator) under the alias package text (the int is the merged
// class's kind): appends the parts' strings with the separator between them.
package text

class SeparatorJoiner(private val separator: String, @JvmField val kind: Int) {
    fun <A : Appendable> appendTo(appendable: A, parts: Iterator<*>): A {
        if (parts.hasNext()) {
            appendable.append(parts.next().toString())
            while (parts.hasNext()) {
                appendable.append(separator)
                appendable.append(parts.next().toString())
            }
        }
        return appendable
    }
}
