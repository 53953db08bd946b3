// Stands in for kotlinx-datetime's internal format parser, under the obfuscated names the decompiled
// code uses: Hi.q_2 is ParserStructure (operations, then the alternatives that may follow), Hi.s_2
// PlainStringParserOperation (a fixed text), Hi.i_2 NumberSpanParserOperation (a run of digits read
// by its consumers), Hi.y_2 the consumer of a number of minLength..maxLength digits that sets a
// field, Hi.a_2 the field it sets.
package Hi

/** A field of the value being parsed that a consumer sets. */
interface a_2 {
    fun set(target: Any?, value: Any?): Any?
}

/** ParserStructure: [operations] run in order, then one of [followedBy] (none: the end). */
class q_2(val operations: List<Any>, val followedBy: List<q_2>) {
    override fun toString(): String =
        operations.joinToString(", ") + if (followedBy.isEmpty()) "" else "(" + followedBy.joinToString(" | ") + ")"
}

/** PlainStringParserOperation: the text [string] must come next. */
class s_2(val string: String) {
    init {
        require(string.isNotEmpty()) { "Empty string is not allowed" }
        require(!string[0].isDigit()) { "String '$string' starts with a digit" }
    }

    override fun toString(): String = "'$string'"
}

/** NumberSpanParserOperation: a run of digits shared out between [consumers]. */
class i_2(val consumers: List<y_2>) {
    override fun toString(): String = consumers.joinToString(", ", "<", ">")
}

/** The consumer of [minLength]..[maxLength] digits that sets [setter] (named [name]). */
class y_2(val minLength: Int, val maxLength: Int, val setter: a_2, val name: String, val allowSign: Boolean) {
    init {
        require(minLength in 1..maxLength) { "Invalid length for field $name: $minLength" }
    }

    override fun toString(): String = "$name($minLength..$maxLength)"
}
