package app.calendar.controller

import android.media.MediaPlayer
import app.calendar.PlayerState

/** The affirmation's player is ready: its card shows it playing. */
class AudioPreparedListener(private val presenter: AudioPlayerPresenter) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        presenter.state.playStatus = PlayerState.PLAYING
        presenter.state.notifyChange()
    }
}

/** The affirmation has played to its end: the player is let go and the card shows it paused. */
class AudioCompletionListener(private val presenter: AudioPlayerPresenter) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        presenter.stopCallback()
    }
}
