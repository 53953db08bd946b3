// Stands in for Media3's extractor output types under the obfuscated names the merged holder
// com.bumptech.glide.c_2 implements and calls: q_2 is ExtractorOutput (p track(id, type), m
// endTracks, g seekMap), H_2 TrackOutput, B_2 SeekMap. Nothing is extracted here.
@file:Suppress("ClassName")

package settings

interface B_2

interface H_2

interface q_2 {
    fun p(id: Int, type: Int): H_2

    fun m()

    fun g(seekMap: B_2)
}
