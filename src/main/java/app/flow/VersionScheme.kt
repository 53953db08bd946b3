/*
 * Parses version strings into VersionNumber values. It reads up to three or four dotted numbers,
 * depending on maxComponents, then an optional qualifier after a '.' or '-'. Null, blank or
 * malformed input yields VersionNumber.ZERO rather than an error.
 */
package app.flow

import app.text.StringCursor

class VersionScheme(val maxComponents: Int) {
    fun parse(versionString: String?): VersionNumber {
        if (versionString == null || versionString.isBlank()) return VersionNumber.ZERO
        val scanner = StringCursor(versionString, 4)
        // Input that does not start with a digit at the cursor is rejected as ZERO.
        if (scanner.position >= versionString.length || !Character.isDigit(versionString[scanner.position])) {
            return VersionNumber.ZERO
        }
        val major = scanner.readNumber()
        var minor = 0
        var micro = 0
        var patch = 0
        if (scanner.isAt('.')) {
            scanner.position++
            minor = scanner.readNumber()
            if (scanner.isAt('.')) {
                scanner.position++
                micro = scanner.readNumber()
                // A fourth component is only read by schemes with more than three
                if (maxComponents > 3 && scanner.isAt('.')) {
                    scanner.position++
                    patch = scanner.readNumber()
                }
            }
        }
        // Input fully consumed by numbers gives a version with no qualifier.
        if (scanner.position == versionString.length) {
            return VersionNumber(major, minor, micro, patch, null, this)
        }
        // At least two characters must remain, so a lone trailing '.' or '-' falls through to
        // ZERO.
        if (scanner.position < versionString.length - 1) {
            val separators = charArrayOf('.', '-')
            val separator = versionString[scanner.position]
            for (candidate in separators) {
                if (separator == candidate) {
                    scanner.position++
                    val qualifier = if (scanner.position == versionString.length) null
                    else versionString.substring(scanner.position)
                    return VersionNumber(major, minor, micro, patch, qualifier, this)
                }
            }
        }
        // Any other character after the numbers makes the whole string invalid.
        return VersionNumber.ZERO
    }

    companion object {
        /**
         * Three components, so the patch component stays 0 for versions parsed with this scheme.
         */
        val DEFAULT_SCHEME = VersionScheme(3)
    }
}
