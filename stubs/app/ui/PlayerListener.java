// Stands in for media3's Player.Listener under the tree's readable name app.ui.PlayerListener, with
// the obfuscated callbacks the decompiled listeners override (F onIsPlayingChanged, g
// onIsLoadingChanged, k onPlaybackStateChanged, a onPlayerError, and the one-argument
// onPlayWhenReadyChanged); the real callbacks hand on to them.
package app.ui;

import androidx.media3.common.PlaybackException;

public interface PlayerListener extends I2.L_2 {
    /** onIsPlayingChanged */
    default void F(boolean isPlaying) {
    }

    /** onIsLoadingChanged */
    default void g(boolean isLoading) {
    }

    /** onPlaybackStateChanged */
    default void k(int playbackState) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        F(isPlaying);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        k(playbackState);
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        onPlayWhenReadyChanged(playWhenReady);
    }
}
