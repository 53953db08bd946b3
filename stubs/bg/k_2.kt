// Stands in for Ktor's HeaderValueParam (bg.k_2: name a, value b) and its header token characters
// (bg.l_2.a: the characters that make a parameter value need quoting) under the obfuscated names
// app.beauty.category.ResultMapperBase uses.
package bg

data class k_2(@JvmField val a: String, @JvmField val b: String)

object l_2 {
    @JvmField val a: Set<Char> = setOf('(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r')
}
