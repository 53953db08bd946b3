// Stands in for Jetpack Compose's LazyGridState under the name the decompiled Java casts to
// (app.holders.ListHolder); items are layoutInfo.visibleItemsInfo.
package app.holders

interface ListHolder : app.scroll.ListSource
