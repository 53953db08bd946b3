// Stands in for Media3's AudioAttributes (AudioConfig, with its defaults), its Api32 helper (the
// spatialization behaviour, 0 = auto, set on a platform builder) and WindowInsetsControllerCompat's
// pre-API-30 implementation (ViewControllerLegacy) under the names the code uses.
package app.media

import android.media.AudioAttributes
import android.view.View

class AudioConfig

object AudioAttributesApi32 {
    fun configure(builder: AudioAttributes.Builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO)
    }
}

class ViewControllerLegacy(val view: View)
