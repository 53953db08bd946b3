// Stand-in for Optimizely's Cache (com.optimizely.ab.android.shared.Cache: load and save a file in
// the app's files), under the name app.process.DualSlotHolder uses: read gives the text or null,
// write whether it was saved.
package app.storage

interface FileStore {
    fun read(fileName: String): String?
    fun write(fileName: String, content: String): Boolean
}
