// Stands in for Coil's ViewTarget (a target drawing into a view) under the name
// app.imageloading.ImageRequestHandler uses.
package app.imagetarget

import android.view.View

interface ViewTarget {
    val view: View
}
