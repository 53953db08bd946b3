// Stands in for Media3's AudioAttributes.Api29 under the name the code uses: the capture policy
// (1, ALLOW_CAPTURE_BY_ALL, Media3's default) set on a platform builder.
package app.compat

import android.media.AudioAttributes

object AudioAttributesApi29 {
    fun configure(builder: AudioAttributes.Builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
    }
}
