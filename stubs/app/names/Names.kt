// Stand-in for kotlin-reflect's name.Name, name.ClassId and metadata NameResolver
// (app.names.Name, app.names.ClassKey, app.names.NameResolver).
package app.names

data class Name(val asString: String) {
    companion object {
        @JvmStatic
        fun identifier(name: String): Name = Name(name)
    }
}

data class ClassKey(val packageFqName: String, val relativeClassName: String)

interface NameResolver {
    fun getClassId(index: Int): ClassKey
}
