// Stand-in names of kotlin-reflect's type model that the copied captured-type approximation
// (type.approximation) imports, joined to this package's model: TypeKey is TypeConstructor, TypeArgument
// and SimpleTypeArgument TypeProjection(Impl), TypeVariance Variance, ResolvedType KotlinType, and
// TypeKeySubstitution is TypeConstructorSubstitution (substitute is its get(key)).
package types

typealias TypeKey = TypeConstructorRef

typealias TypeArgument = TypeProjectionRef

typealias SimpleTypeArgument = TypeProjectionRef

typealias TypeVariance = Variance

typealias ResolvedType = TypeRef

abstract class TypeKeySubstitution {
    abstract fun substitute(key: TypeKey): TypeArgument?
}
