// Stands in for Media3's SynchronousMediaCodecAdapter (a MediaCodecAdapter that drives a started
// MediaCodec synchronously) under the name app.util2.AppUtils builds it by.
package app.mothership.data

import android.media.MediaCodec
import app.coordinator.AdapterCoordinator
import app.media.CodecAdapter

class SynchronousCodecAdapter(
    val codec: MediaCodec,
    val coordinator: AdapterCoordinator?
) : CodecAdapter {
    override fun release() {
        codec.release()
    }
}
