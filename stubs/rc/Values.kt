// Stands in for the value helpers under the obfuscated package rc (e_2 a value, j unwraps it) that
// app.bridge.TypedHolder calls: j gives the value's content.
@file:Suppress("ClassName")

package rc

fun interface e_2 {
    fun value(): Any
}

fun j(value: e_2): Any = value.value()
