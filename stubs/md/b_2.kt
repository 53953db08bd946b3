// Stands in for an R8-merged class of Firebase Sessions lambdas under the obfuscated name md.b_2 (kind,
// owner); kind 2 is the session event transformer: apply(event) encodes the event to its JSON bytes.
@file:Suppress("ClassName")

package md

class b_2(@JvmField val kind: Int, @JvmField val owner: Any?) {
    fun apply(event: Any?): Any? = when (kind) {
        2 -> event.toString().toByteArray(Charsets.UTF_8)
        else -> event
    }
}
