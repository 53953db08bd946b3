// Stands in for kotlin-reflect's LazyJavaResolverContext (not served as such) under the obfuscated
// name Ce.d_2. Nothing in the app resolves Java classes through descriptors.
@file:Suppress("ClassName")

package Ce

open class d_2
