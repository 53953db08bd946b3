// Stand-in for the merged class R8 placed at com.google.firebase.perf.util.a_2: built without a
// kind it is one of the application component's modules (app.di.AppComponent keeps the instance
// it is built with; no binding reads it); built with a kind (18: the wishlist source's response
// mapper) it only carries that kind here; as Tag Manager's resource parser, x parses a resource.
@file:Suppress("ClassName")

package com.google.firebase.perf.util

class a_2(@JvmField val kind: Int) {
    constructor() : this(-1)

    /**
     * As Tag Manager's resource parser (script.ops.ContainerLog.defaultParser): a container resource
     * from its bytes, kept as they are (the container's rules are not run here); empty data is
     * corrupt.
     */
    @Throws(script.ops.ResourceParseException::class)
    fun x(bytes: ByteArray?): common.LoadResult {
        if (bytes == null || bytes.isEmpty()) throw script.ops.ResourceParseException("Resource data is empty")
        val resource = app.dispatch.FacetValuesSort(null, bytes, null, System.currentTimeMillis())
        return common.LoadResult(com.google.android.gms.common.api.Status.e, 0, resource, null)
    }
}
