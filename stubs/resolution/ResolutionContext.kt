// kotlin-reflect's LazyJavaResolverContext: the one stand-in under resolve (resolve.ResolutionContext).
package resolution

typealias ResolutionContext = resolve.ResolutionContext
