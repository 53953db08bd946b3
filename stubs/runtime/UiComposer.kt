// Stands in for Jetpack Compose: the tree's runtime.* names for the composer.
package runtime

typealias UiComposer = androidx.compose.runtime.Composer
typealias UiComposerImpl = androidx.compose.runtime.Composer

/** MutableState as the tree's readable names call it (the raw state class of app.bridge). */
typealias MutableValue = app.bridge.Z_2

/** A state the compiled sheet content hands on (app.ui.compose.ModalSheetContent): the snapshot state as app.bridge.ContentItem. */
typealias StateValue = app.bridge.ContentItem<*>
