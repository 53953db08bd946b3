// Stand-in for androidx.media3.common.Format: the sample MIME type and initialization data the
// subtitle decoder factory reads.
package formats

open class Format(
    @JvmField val sampleMimeType: String?,
    @JvmField val initializationData: List<ByteArray> = emptyList()
)
