// Stands in for Lottie's network FileExtension under the obfuscated name k5.a_2: extension and
// tempExtension() (the name a download is written under before it is complete).
@file:Suppress("ClassName")

package k5

enum class a_2(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    fun tempExtension(): String = ".temp$extension"

    override fun toString(): String = extension
}
