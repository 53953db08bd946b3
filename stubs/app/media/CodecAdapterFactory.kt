// Stands in for Media3's MediaCodecAdapter.Factory under the name app.util2.AppUtils implements.
package app.media

import app.store.StorePickerParams

interface CodecAdapterFactory {
    fun createAdapter(configuration: StorePickerParams): CodecAdapter
}
