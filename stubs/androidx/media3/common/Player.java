// Stand-in for androidx.media3:media3-common's Player interface (the members the app calls).
package androidx.media3.common;

import java.util.List;

/**
 * Declares only part of Player: some constants, listener callbacks, and playlist, state, seek and
 * volume methods.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int PLAYBACK_SUPPRESSION_REASON_NONE = 0;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    int MEDIA_ITEM_TRANSITION_REASON_REPEAT = 0;
    int MEDIA_ITEM_TRANSITION_REASON_AUTO = 1;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    int DISCONTINUITY_REASON_SEEK = 1;

    /**
     * Each callback does nothing by default, but the library's onEvents and most other callbacks
     * are absent here.
     */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPlayerErrorChanged(PlaybackException error) {
        }

        default void onRenderedFirstFrame() {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void setMediaItem(MediaItem mediaItem, long startPositionMs);

    void setMediaItems(List<MediaItem> mediaItems);

    void addMediaItem(MediaItem mediaItem);

    void clearMediaItems();

    MediaItem getCurrentMediaItem();

    int getMediaItemCount();

    MediaItem getMediaItemAt(int index);

    int getCurrentMediaItemIndex();

    void prepare();

    int getPlaybackState();

    PlaybackException getPlayerError();

    void play();

    void pause();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackSuppressionReason();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void seekTo(long positionMs);

    void seekTo(int mediaItemIndex, long positionMs);

    void seekToDefaultPosition();

    long getCurrentPosition();

    long getDuration();

    long getContentPosition();

    long getBufferedPosition();

    void setVolume(float volume);

    float getVolume();

    void stop();

    void release();
}
