// Stand-in for Media3's CueGroup (text.CaptionGroup): the cues shown at one presentation time.
package text

data class CaptionGroup(val cues: List<Any?>, val presentationTimeUs: Long)
