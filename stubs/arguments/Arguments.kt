// Stand-in for kotlin-reflect's Java annotation arguments (load.java.structure): an array argument and
// an enum-entry argument.
package arguments

class ArrayArgument(private val values: List<Any?>) {
    fun elements(): List<Any?> = values
}

class EnumArgument(@JvmField val entry: Entry) {
    class Entry(val name: String)
}
