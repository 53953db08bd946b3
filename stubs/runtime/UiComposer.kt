// Stands in for Jetpack Compose: the tree's runtime.* names for the composer.
package runtime

typealias UiComposer = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer
