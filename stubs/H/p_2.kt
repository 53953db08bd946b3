// Stands in for Glide's ArrayPool under the obfuscated name H.p_2 (stand-in: image.pool.ArrayPool).
// Its members by obfuscated names live beside their callers (stubs/app/media2/GlideNames.kt).
@file:Suppress("ClassName")

package H

typealias p_2 = image.pool.ArrayPool
