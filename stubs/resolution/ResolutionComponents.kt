// Stands in for kotlin-reflect's JavaResolverComponents and TypeParameterResolver under the names the
// copied resolver-context code uses (resolution.ResolutionComponents, resolution.TypeResolver); they are
// only passed along here.
package resolution

open class ResolutionComponents

interface TypeResolver
