// Stand-in for Media3's TS SectionPayloadReader under the alias package media.ts: set up with the
// timestamp adjuster, the output and the track ids, then handed each section's bytes.
package media.ts

import media.extractor.ExtractorOutput
import media.util.ParsableByteArray
import media.util.TimestampAdjuster

interface SectionReader {
    fun initialize(timestampAdjuster: TimestampAdjuster, extractorOutput: ExtractorOutput, idGenerator: TrackIds)

    fun consume(data: ParsableByteArray)
}
