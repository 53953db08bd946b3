// Stand-in for kotlin-reflect's JvmMetadataVersion under the name app.coordinator.TypedHolder hands
// to the class finder (only as a type).
package app.metadata

interface ResolverInfo
