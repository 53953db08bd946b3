// Stand-in for Media3's SilenceSkippingAudioProcessor under the alias package media.processing:
// skips silence only when enabled.
package media.processing

import media.audio.AudioProcessor

class SilenceSkippingProcessor : AudioProcessor {
    var enabled: Boolean = false

    override fun isActive(): Boolean = enabled
}
