// Stand-in for Okio's ByteString under the name the copied Okio companion in app.compat.PlatformAdapter
// uses (app.bytes.ByteString): the bytes it wraps and its cached UTF-8 text, which Okio keeps internal.
package app.bytes

open class ByteString(@JvmField val data: ByteArray) {
    /** The text these bytes were encoded from, when they were made from a String (Okio's utf8 cache). */
    @JvmField
    var utf8: String? = null

    override fun equals(other: Any?): Boolean = other is ByteString && other.data.contentEquals(data)

    override fun hashCode(): Int = data.contentHashCode()
}
