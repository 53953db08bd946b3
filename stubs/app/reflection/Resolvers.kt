// Stand-in for kotlin-reflect's JvmMetadataVersion lookup of a deserialization configuration, under
// the name app.coordinator.TypedHolder calls. Declared only (external): it is kotlin-reflect's own
// class lookup, which no job of the app reaches.
package app.reflection

import app.metadata.ResolverInfo

object Resolvers {
    @JvmStatic
    external fun infoFor(configuration: Any?): ResolverInfo
}
