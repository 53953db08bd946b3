// Stand-in for media3's Player.Listener under the obfuscated name I2.L_2 with its two decompiled
// callbacks: y(playbackState, playWhenReady) (the old onPlayerStateChanged) and a(error)
// (onPlayerError). The player stand-in calls y on every state or play-when-ready change.
package I2;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public interface L_2 extends Player.Listener {
    default void y(int playbackState, boolean playWhenReady) {
    }

    default void a(PlaybackException error) {
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        a(error);
    }
}
