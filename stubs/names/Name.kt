// Stand-in for kotlin-reflect's name.Name and name.ClassId (kotlin.reflect.jvm.internal.impl.name)
// under the alias package names: an identifier, and a class by package and relative name.
package names

data class Name(@JvmField val identifier: String) {
    fun asString(): String = identifier

    override fun toString(): String = identifier

    companion object {
        @JvmStatic
        fun identifier(name: String): Name = Name(name)
    }
}

typealias ClassId = ClassIdentifier
