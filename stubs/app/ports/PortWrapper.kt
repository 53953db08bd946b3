// Stands in for AndroidX WebKit's WebMessagePortImpl under the name the code uses: a port over its
// boundary object.
package app.ports

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class PortWrapper(val kind: Int) {
    var boundary: WebMessagePortBoundaryInterface? = null

    fun close() { boundary?.close() }
}
