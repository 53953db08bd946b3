// Stands in for kotlin-reflect's ReflectClassUtil (not served as such) under the obfuscated name
// rh.c_2: a is Class.classId, the class's id whose b() is its fully qualified name.
@file:Suppress("ClassName")

package rh

data class ClassId(val fqName: String) {
    /** asSingleFqName */
    fun b(): uh.FqName = uh.FqName(fqName)
}

object c_2 {
    @JvmStatic
    fun a(klass: Class<*>): ClassId = ClassId(klass.name.replace('$', '.'))
}
