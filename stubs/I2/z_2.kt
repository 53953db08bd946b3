// Stands in for androidx.media3:media3-common's MediaItem under its obfuscated name I2.z_2 (a is
// fromUri): the same class as androidx.media3.common.MediaItem.
package I2

typealias z_2 = androidx.media3.common.MediaItem
