// Stand-in for Ktor's io.ktor.util.AttributeKey under the alias package attributes (the code builds
// it without a type argument); TypeInfo is Ktor's own.
package attributes

typealias TypeInfo = io.ktor.util.reflect.TypeInfo

data class AttributeKey(@JvmField val name: String, @JvmField val type: TypeInfo) {
    override fun toString(): String = "AttributeKey: $name"
}
