// Stands in for Jetpack Compose (androidx.compose.foundation.lazy), obfuscated: a_2 is LazyItemScope.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
