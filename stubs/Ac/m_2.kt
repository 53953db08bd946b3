// Stands in for the library holder the obfuscated Ac.m_2 names: the values c and d it was built with
// (read by app.media2.VideoTracker; d is a descriptor's bytes for app.holder.ValueHolder).
@file:Suppress("ClassName")

package Ac

open class m_2(@JvmField var c: Any? = null, @JvmField var d: Any? = null)
