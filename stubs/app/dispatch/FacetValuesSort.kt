// Stand-in for Tag Manager's loaded container resource (the request it answers, the raw bytes, the
// parsed resource and when it was loaded) under the name app.container.ContainerLoader uses.
package app.dispatch

class FacetValuesSort(
    @JvmField val container: Any?,
    @JvmField val bytes: Any?,
    @JvmField val parsed: Any?,
    @JvmField val loadedAt: Long,
)
