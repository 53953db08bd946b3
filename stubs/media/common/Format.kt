// Stand-in for Media3's common Format, Format.Builder and MimeTypes under the alias package
// media.common; Format is the one in package formats with the builder's fields.
package media.common

class FormatBuilder {
    @JvmField var sampleMimeType: String? = null
    @JvmField var subsampleOffsetUs: Long = Long.MAX_VALUE
    @JvmField var initializationData: List<ByteArray> = emptyList()
}

class Format(builder: FormatBuilder) : formats.Format(builder.sampleMimeType, builder.initializationData) {
    @JvmField val subsampleOffsetUs: Long = builder.subsampleOffsetUs

    fun buildUpon(): FormatBuilder = FormatBuilder().also {
        it.sampleMimeType = sampleMimeType
        it.subsampleOffsetUs = subsampleOffsetUs
        it.initializationData = initializationData
    }
}

object MimeTypes {
    /** The MIME type in lower case with its known aliases replaced (audio/x-flac is audio/flac...). */
    @JvmStatic
    fun normalize(mimeType: String?): String? {
        if (mimeType == null) return null
        val lower = mimeType.lowercase(java.util.Locale.ROOT)
        return when (lower) {
            "audio/x-flac" -> "audio/flac"
            "audio/mp3" -> "audio/mpeg"
            "audio/x-wav" -> "audio/wav"
            else -> lower
        }
    }
}
