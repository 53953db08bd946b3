/*
 * A parsed four-part version. It orders versions numerically by major, minor, micro and patch,
 * ignoring qualifier and scheme.
 */
package app.flow

data class VersionNumber(
    val major: Int,
    val minor: Int,
    val micro: Int,
    val patch: Int,
    val qualifier: String?,
    val scheme: VersionScheme
) : Comparable<VersionNumber> {

    override fun compareTo(other: VersionNumber): Int = compareVersions(other)

    /**
     * Because qualifier and scheme are ignored, "1.2.3-beta" compares as 0 against "1.2.3", yet
     * the two are not equal as data class values.
     */
    fun compareVersions(other: VersionNumber): Int {
        return when {
            major != other.major -> major - other.major
            minor != other.minor -> minor - other.minor
            micro != other.micro -> micro - other.micro
            else -> patch - other.patch
        }
    }

    companion object {
        val ZERO = VersionNumber(0, 0, 0, 0, null, VersionScheme.DEFAULT_SCHEME)
    }
}
