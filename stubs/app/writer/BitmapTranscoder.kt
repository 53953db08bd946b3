// Stand-in for kotlinx-serialization JSON's JsonToStringWriter (internal in the served library) under
// the name app.ui.TypedHolder writes to: its char array, its length, ensureCapacity(oldSize,
// additional) (ensureTotalCapacity) and write(text). Only what is called.
package app.writer

interface BitmapTranscoder {
    val chars: CharArray
    var length: Int

    fun ensureCapacity(oldSize: Int, additional: Int): Int

    fun write(text: String)
}
