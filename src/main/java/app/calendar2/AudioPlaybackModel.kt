/*
 * Holds the state of a playing audio item: its title, card id, audio data and a play status that
 * starts paused and reports each change through notifyPropertyChanged.
 */
package app.calendar2

import model.BaseAudioModel
import app.calendar.PlayerState
import com.elvalin.magic.calendar.domain.AudioData

class AudioPlaybackModel : BaseAudioModel() {
    val initialPlayStatus = PlayerState.PAUSE
    var title: String? = ""

    /** The id of the card whose affirmation is playing. */
    var cardId: String? = null

    var audioData: AudioData? = null

    var playStatus = initialPlayStatus
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }
}
