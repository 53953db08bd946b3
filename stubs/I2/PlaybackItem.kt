// Stands in for media3's MediaItem factory under the name I2.PlaybackItem (fromUri).
package I2

import android.net.Uri
import androidx.media3.common.MediaItem

object PlaybackItem {
    @JvmStatic
    fun fromUri(uri: Uri): MediaItem = MediaItem.fromUri(uri)
}
