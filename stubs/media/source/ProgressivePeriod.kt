// Stand-in for Media3's ProgressiveMediaPeriod (as the extractor output it is) and
// UnrecognizedInputFormatException under the alias package media.source.
package media.source

import media.extractor.ExtractorOutput

abstract class ProgressivePeriod : ExtractorOutput

class UnrecognizedFormatException(
    message: String,
    cause: Throwable?,
    @JvmField val contentIsMalformed: Boolean,
    @JvmField val dataType: Int,
) : java.io.IOException(message, cause)

