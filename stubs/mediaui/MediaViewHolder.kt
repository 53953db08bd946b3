// Stands in for a messaging UI's media row holder (mediaui.MediaViewHolder) and its binding, whose
// image view shows the cell's image.
package mediaui

import android.view.View

class MediaBinding(@JvmField val root: View, @JvmField val image: View)

class MediaViewHolder(@JvmField val binding: MediaBinding)
