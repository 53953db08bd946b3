// Stand-in for Tag Manager's resource load result (status: a Status; the source it came from: 0 network,
// 1 saved file, 2 default asset; the loaded resource and its metadata) under the name
// app.container.ContainerLoader uses (common.LoadResult).
package common

import app.constraints.SyncRecord
import app.dispatch.FacetValuesSort

class LoadResult(
    @JvmField val status: Any?,
    @JvmField val sourceType: Int,
    @JvmField val payload: FacetValuesSort?,
    @JvmField val metadata: SyncRecord?,
) {
    fun sourceName(): String = when (sourceType) {
        0 -> "Network"
        1 -> "Saved file on disk"
        2 -> "Default resource"
        else -> "Unknown source"
    }
}
