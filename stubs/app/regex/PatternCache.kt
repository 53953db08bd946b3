// Stands in for a library's cache of compiled regular expressions: its entry map (set by its owner).
package app.regex

class PatternCache {
    var entries: Any? = null
}
