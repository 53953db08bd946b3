// Stand-in for media3's SubtitleParser.Factory under the name the code uses (app.transport.Factory):
// whether a format is supported, its cue replacement behaviour (getPriority) and the parser for it.
package app.transport

import formats.Format

interface Factory {
    fun isFormatSupported(format: Format): Boolean

    fun getPriority(format: Format): Int

    fun create(format: Format): SubtitleParser
}
