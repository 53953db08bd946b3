// Stands in for the merged map-entry class of the obfuscated code under the name app.util.MapEntry:
// kind 1 is Ktor's CaseInsensitiveMap entry (io.ktor.util.Entry, not public in ktor-utils), a key and
// its value. app.solrorex.SwitchLambda makes one when it converts an entry's key.
package app.util

class MapEntry(@JvmField val kind: Int, override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?>
