// Stand-in for kotlinx-datetime's internal field-format pieces under the names the tree uses
// (fieldformat.*): the property accessor of a field, a named (string-valued) field format with its
// field spec, a value converter and the always-true predicate.
package fieldformat

import kotlin.reflect.KMutableProperty1

/** Reads and writes one field of a container through its property. */
class PropertyAccessor(@JvmField val property: KMutableProperty1<Any?, Any?>) {
    /** The field's value in [container] (the accessor's getter). */
    fun logTokenKtor(container: Any?): Any? = property.get(container)

    fun trySetWithoutReassigning(container: Any?, value: Any?): Any? {
        val old = property.get(container)
        if (old == null) property.set(container, value)
        return if (old == null || old == value) null else old
    }
}

/** A field: its accessor, its name and its smallest value. */
class FieldSpec(@JvmField val accessor: PropertyAccessor, @JvmField val name: String, @JvmField val minValue: Int)

/** A field printed as one of [values], the first standing for the field's smallest value. */
class NamedFieldFormat(@JvmField val spec: FieldSpec, @JvmField val values: List<String>)

/** Converts a field's value with [conversion]. */
class FieldConverter(private val conversion: (Any?) -> Any?) {
    fun convert(value: Any?): Any? = conversion(value)
}

/** The predicate that holds for every value. */
class AlwaysTruePredicate {
    fun test(value: Any?): Boolean = true
}
