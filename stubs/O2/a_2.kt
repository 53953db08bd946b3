// Stands in for Media3's decoder CryptoConfig (androidx.media3.decoder.CryptoConfig) under the
// obfuscated name O2.a_2: the configuration a DRM session hands its decoder.
@file:Suppress("ClassName")

package O2

interface a_2
