// Stand-in for kotlin-reflect's resolve.constants (ConstantValue, KClassValue, EnumValue) and
// ClassLiteralValue under the names the tree uses: an annotation argument's value.
package constants

import names.ClassId
import names.Name

/** A constant annotation argument. */
open class ConstantValue(@JvmField val value: Any?) {
    override fun equals(other: Any?): Boolean = other is ConstantValue && other.javaClass == javaClass && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
}

/** A class literal: the class and how many array dimensions wrap it. */
data class ClassLiteralValue(@JvmField val classId: ClassId, @JvmField val arrayNestedness: Int)

/** The normal (non-local) class a KClassValue holds. */
class NormalClassValue(@JvmField val literal: ClassLiteralValue)

/** A class-literal argument (X::class). */
class KClassValue(literal: ClassLiteralValue) : ConstantValue(NormalClassValue(literal))

/** An enum entry argument. */
class EnumValue(@JvmField val enumClassId: ClassId, @JvmField val enumEntryName: Name) :
    ConstantValue(enumClassId.asString() + "." + enumEntryName.asString())
