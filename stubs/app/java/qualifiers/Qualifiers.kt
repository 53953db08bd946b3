// Stands in for kotlin-reflect's JavaTypeQualifiersByElementType (ResolverValue) and the annotation type
// qualifier resolver that extracts defaults from annotations (QualifierResolver: here it keeps the defaults).
package app.java.qualifiers

class ResolverValue

open class QualifierResolver {
    open fun resolve(defaults: ResolverValue?, annotations: Any?): ResolverValue? = defaults
}
