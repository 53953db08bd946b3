// Stand-in for Snowplow's TimeMeasure under its obfuscated name tf.c_2.
package tf

import java.util.concurrent.TimeUnit

class c_2(@JvmField val a: Long, @JvmField val b: TimeUnit) {
    fun toMillis(): Long = b.toMillis(a)
}
