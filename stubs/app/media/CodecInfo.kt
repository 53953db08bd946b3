// Stands in for Media3's MediaCodecInfo (a decoder's name and whether it needs secure mode) under
// the name app.util2.AppUtils reads it by.
package app.media

class CodecInfo(val name: String, val secureRequired: Boolean = false)
