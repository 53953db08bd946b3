// Stands in for a library's enum-valued field: its accessor (which swaps in a new stored value and
// returns the old one), the offset added to a value's index when stored, and the value names.
package app.fields

interface FieldAccessor {
    fun swap(target: Any?, value: Any?): Any?
}

class EnumField(val accessor: FieldAccessor, val offset: Int)

class EnumFieldMapper(val field: EnumField, val values: List<String>)
