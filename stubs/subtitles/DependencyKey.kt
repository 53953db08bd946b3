// Stand-in for androidx.media3.extractor.text.SubtitleDecoder: what the decoder factory returns.
package subtitles

interface DependencyKey
