// Stands in for Firebase Sessions' SessionEvent under the obfuscated name me.C_2: the event type (a),
// the session data (b) and the application info (c).
@file:Suppress("ClassName")

package me

class C_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
