// Stands in for Media3's MediaCodecAdapter.OnBufferAvailableListener-style loudness/queue
// coordinator handed to a codec adapter, under the name app.util2.AppUtils uses.
package app.coordinator

interface AdapterCoordinator
