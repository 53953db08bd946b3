// Stands in for Media3's MediaCodecAdapter (the interface over a platform MediaCodec) under the
// name app.util2.AppUtils returns it by.
package app.media

interface CodecAdapter {
    fun release()
}
