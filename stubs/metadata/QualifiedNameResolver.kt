// Stands in for Kotlin metadata's NameResolver (kotlin-reflect, served:
// kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver) under the name the code uses:
// the string and qualified-name tables of a class's metadata by index.
package metadata

typealias QualifiedNameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
