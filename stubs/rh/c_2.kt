// Stands in for kotlin-reflect's ReflectClassUtil (not served as such) under the obfuscated name
// rh.c_2: a is Class.classId, the class's id whose b() is its fully qualified name.
@file:Suppress("ClassName")

package rh

data class ClassId(val fqName: String, val packageName: String = fqName.substringBeforeLast('.', "")) {
    /** asSingleFqName */
    fun b(): uh.FqName = uh.FqName(fqName)

    /** getPackageFqName (as app.bridge.TypedHolder reads it) */
    fun g(): Jh.c_2 = Jh.c_2(packageName)

    /** getRelativeClassName */
    fun h(): Jh.c_2 = Jh.c_2(if (packageName.isEmpty()) fqName else fqName.removePrefix("$packageName."))
}

object c_2 {
    @JvmStatic
    fun a(klass: Class<*>): ClassId = ClassId(klass.name.replace('$', '.'))
}
