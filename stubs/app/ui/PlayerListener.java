// Stand-in for androidx.media3.common.Player.Listener under the name the tree imports it by
// (app.ui.PlayerListener), with the obfuscated names the app's listeners override: F is
// onIsPlayingChanged, a onPlayerError, g onIsLoadingChanged, k onPlaybackStateChanged; the rest
// are the listener-set events ExoPlayer sends (media metadata, playback parameters, cues, device
// info) under the tree's names, and onStateChanged a view-visibility state callback.
package app.ui;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import java.util.List;

public interface PlayerListener extends Player.Listener {
    default void F(boolean isPlaying) {
    }

    default void a(PlaybackException error) {
    }

    default void g(boolean isLoading) {
    }

    default void k(int playbackState) {
    }

    default void onStateChanged(int state) {
    }

    default void onMediaDetailsChanged(player.MediaDetails details) {
    }

    default void onPlaybackSettingsChanged(player.PlaybackSettings settings) {
    }

    default void onCaptionGroup(text.CaptionGroup group) {
    }

    default void onDeviceDetailsChanged(player.DeviceDetails details) {
    }

    default void onCaptions(List<?> cues) {
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        F(isPlaying);
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        a(error);
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        k(playbackState);
    }
}
