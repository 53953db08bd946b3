// Stand-in for Media3's CeaUtil (captions.CaptionUtil) and TrackOutput (SampleOutput): reads the SEI
// messages of a buffer and hands each ATSC (GA94) closed-caption payload to every output as one sample.
package captions

import media.ParsableBuffer

interface SampleOutput {
    fun sampleData(data: ParsableBuffer, length: Int)
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int)
}

object CaptionUtil {
    private const val PAYLOAD_TYPE_CC = 4
    private const val COUNTRY_CODE = 0xB5
    private const val PROVIDER_CODE_ATSC = 0x31
    private const val USER_ID_GA94 = 0x47413934
    private const val USER_DATA_TYPE_CODE_MPEG_CC = 0x3

    @JvmStatic
    fun consume(presentationTimeUs: Long, seiBuffer: ParsableBuffer, outputs: Array<SampleOutput>) {
        while (seiBuffer.bytesLeft() > 1) {
            val payloadType = readNon255(seiBuffer)
            val payloadSize = readNon255(seiBuffer)
            val nextPayloadPosition = seiBuffer.position + payloadSize
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                seiBuffer.position = seiBuffer.limit
            } else if (payloadType == PAYLOAD_TYPE_CC && payloadSize >= 8) {
                val countryCode = seiBuffer.readUnsignedByte()
                val providerCode = seiBuffer.readUnsignedShort()
                // Only the ATSC provider code is read here; Media3's CeaUtil also accepts
                // DirecTV's provider code, whose messages have no user identifier but a length
                // byte it skips.
                val userIdentifier = if (providerCode == PROVIDER_CODE_ATSC) seiBuffer.readInt() else 0
                val userDataTypeCode = seiBuffer.readUnsignedByte()
                if (countryCode == COUNTRY_CODE && providerCode == PROVIDER_CODE_ATSC &&
                    userIdentifier == USER_ID_GA94 && userDataTypeCode == USER_DATA_TYPE_CODE_MPEG_CC
                ) {
                    val ccCount = seiBuffer.readUnsignedByte() and 0x1F
                    seiBuffer.skipBytes(1)
                    val sampleLength = ccCount * 3
                    val sampleStart = seiBuffer.position
                    for (output in outputs) {
                        seiBuffer.position = sampleStart
                        output.sampleData(seiBuffer, sampleLength)
                        output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0)
                    }
                }
            }
            seiBuffer.position = nextPayloadPosition
        }
    }

    private fun readNon255(buffer: ParsableBuffer): Int {
        var value = 0
        var b: Int
        do {
            if (buffer.bytesLeft() == 0) return -1
            b = buffer.readUnsignedByte()
            value += b
        } while (b == 0xFF)
        return value
    }
}
