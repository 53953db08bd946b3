// Stands in for Jetpack Compose: the lazy layouts' scroll states (LazyListState, LazyGridState) as the
// decompiled Java names them. ListSource is either; items are its visible items' infos.
package app.scroll

interface ListSource {
    val items: List<Any>
}
