// Stand-in for libphonenumber's MetadataParser. The stand-in format is text: one "REGION CODE" pair a
// line (e.g. "GB 44", "001 800"). A missing stream or a bad line is an IllegalArgumentException.
package phoneparser

import java.io.InputStream
import phonemetadata.PhoneMetadata

object MetadataParser {
    @JvmStatic
    fun parse(stream: InputStream?): Collection<PhoneMetadata> {
        if (stream == null) throw IllegalArgumentException("Source cannot be null")
        return stream.bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() }.map { line ->
                val parts = line.split(Regex("\\s+"))
                if (parts.size != 2) throw IllegalArgumentException("Bad metadata line: $line")
                PhoneMetadata(parts[0], parts[1].toIntOrNull() ?: throw IllegalArgumentException("Bad country code: $line"))
            }.toList()
        }
    }
}
