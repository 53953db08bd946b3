// Stands in for kotlin-reflect's LazyJavaTypeParameterResolver under the name
// resolvers.ScopedTypeResolver: the resolver of a type-parameter owner's own type parameters, with its
// context and containing declaration (the last argument is the first type-parameter index).
package resolvers

class ScopedTypeResolver(
    val context: resolve.ResolutionContext,
    val containingDeclaration: descriptors.Declaration,
    val owner: types.TypeParameterOwner,
    val typeParametersIndexOffset: Int
) : resolution.TypeResolver
