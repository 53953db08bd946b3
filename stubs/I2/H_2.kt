// Stands in for media3's PlaybackException under the obfuscated name I2.H_2.
package I2

typealias H_2 = androidx.media3.common.PlaybackException
