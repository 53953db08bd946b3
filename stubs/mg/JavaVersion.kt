// Stands in for a library's parsed Java version (obfuscated package mg): the version string and its
// update number (-1 when it has none); UNKNOWN when java.version can't be read.
package mg

data class JavaVersion(val version: String, val update: Int) {
    companion object {
        @JvmField
        val UNKNOWN = JavaVersion("", -1)
    }
}
