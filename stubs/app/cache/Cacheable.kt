// Stand-in for media3's MediaCodecListCompat.secureDecodersExplicit under the name the code uses
// (app.cache.Cacheable.isCacheable).
package app.cache

interface Cacheable {
    fun isCacheable(): Boolean
}
