// Stands in for kotlinx-datetime's Instant (not on this build's class path) under the obfuscated name Ci.d_2: a java.time.Instant it wraps.
@file:Suppress("ClassName")

package Ci

class d_2(@JvmField val value: java.time.Instant)
