// Stands in for a messaging UI's image loader extension (imageloading.loadInto). Nothing is fetched
// under the host: the view gets the address as its image URI.
package imageloading

import android.net.Uri
import android.widget.ImageView

fun String.loadInto(view: ImageView) {
    view.setImageURI(Uri.parse(this))
}
