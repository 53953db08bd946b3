// Stands in for the regex fragment the format library's grammar translator builds (regex.RegexPart):
// the pattern text and the number of capture groups it opens. The (pattern, groupCount, mask) form is
// the compiled call with defaults (bit 2: groupCount 0, bit 4: not capturing).
package regex

class RegexPart(val pattern: String, val groupCount: Int, val capture: Boolean) {
    constructor(pattern: String, groupCount: Int, defaults: Int) :
        this(pattern, if (defaults and 2 != 0) 0 else groupCount, false)
}
