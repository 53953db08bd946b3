// Stand-in for kotlin-reflect's ClassId: a class named by its package and relative name.
package names

data class ClassIdentifier(@JvmField val packageName: String, @JvmField val relativeName: String) {
    fun asString(): String = if (packageName.isEmpty()) relativeName else packageName.replace('.', '/') + "/" + relativeName
    override fun toString() = asString()

    /** ClassId.createNestedClassId: the class [name] inside this one. */
    fun createNestedClassId(name: Name): ClassIdentifier = ClassIdentifier(packageName, relativeName + "." + name.identifier)

    companion object {
        /** ClassId.topLevel(fqName): a class directly in its package. */
        @JvmStatic
        fun topLevel(fqName: String): ClassIdentifier =
            ClassIdentifier(fqName.substringBeforeLast('.', ""), fqName.substringAfterLast('.'))
    }
}

