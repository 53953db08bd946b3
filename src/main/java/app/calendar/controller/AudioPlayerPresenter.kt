/*
 * Plays one card's audio from its URL through a MediaPlayer and mirrors progress into the
 * observable state model. playCallback writes the card id, audio data and LOADING into state. It
 * then builds a player whose prepared listener first hands the player to AudioPreparedListener and
 * then starts it. The player is kept in mediaPlayer only once prepareAsync has been called without
 * throwing. stopCallback releases that player and reports PAUSE, and the play and stop wrappers
 * forward to these two methods.
 */
package app.calendar.controller

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import app.calendar.PlayerState
import app.calendar.callback.ViewModelHostFragment
import app.calendar2.AudioPlaybackModel
import com.elvalin.magic.home.data.calendar.AffirmationCalendarCardDataModel

class AudioPlayerPresenter(
    val fragment: ViewModelHostFragment
) {
    val state: AudioPlaybackModel = AudioPlaybackModel()
    var mediaPlayer: MediaPlayer? = null
    /**
     * Does nothing while the fragment is not added. A card whose URL is null or empty is treated
     * as a stop request instead of a play.
     */
    fun playCallback(affirmationCardDataModel: AffirmationCalendarCardDataModel) {
        val fragment =
            fragment.takeIf { it.isAdded }
                ?: return
        val audioUrl = affirmationCardDataModel.audioData?.url
        if (audioUrl.isNullOrEmpty()) {
            stopCallback()
        } else {
            state.cardId = affirmationCardDataModel.id
            state.notifyPropertyChanged(8)
            state.notifyPropertyChanged(8)
            state.audioData = affirmationCardDataModel.audioData
            state.notifyPropertyChanged(8)
            state.playStatus = PlayerState.LOADING
            state.notifyChange()

            val mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            val preparedListener = AudioPreparedListener(this)
            // The presenter's listener sees the prepared player before start() is called, so
            // playback begins only after preparation has finished.
            mediaPlayer.setOnPreparedListener { preparedPlayer ->
                preparedListener.onPrepared(preparedPlayer)
                preparedPlayer.start()
            }
            mediaPlayer.setOnCompletionListener(AudioCompletionListener(this))

            try {
                mediaPlayer.setDataSource(
                    fragment.requireContext(),
                    Uri.parse(state.audioData?.url)
                )
                // prepareAsync() returns at once; playback starts from the prepared listener.
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                // If setting the data source or preparing fails, the new player is released and
                // PAUSE is reported, but the player is never stored, so mediaPlayer keeps what it
                // held before.
                mediaPlayer.release()
                state.playStatus = PlayerState.PAUSE
                state.notifyChange()
                return
            }
            this.mediaPlayer = mediaPlayer
        }
    }

    /**
     * Acts only when a player is stored: it is released and cleared, and PAUSE is reported. With
     * none stored, state is left untouched.
     */
    fun stopCallback() {
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
            state.playStatus = PlayerState.PAUSE
            state.notifyChange()
        }
    }

    /** The player of the card playing now (null when none), as the card click reads it. */
    val player: MediaPlayer? get() = mediaPlayer

    /** [playCallback] under the name the card click calls. */
    fun play(affirmationCardDataModel: AffirmationCalendarCardDataModel) = playCallback(affirmationCardDataModel)

    /** [stopCallback] under the name the card click calls. */
    fun stop() = stopCallback()
}
