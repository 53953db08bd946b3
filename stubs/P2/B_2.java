// Stands in for Media3's ExoPlayerImpl under its obfuscated name P2.B_2: the SimplePlayer with the
// obfuscated members the tree calls (y3 verifyApplicationThread, S2 getCurrentPosition, Y2
// getPlaybackState, L2 createMediaSources, l3 setMediaSources, o3 setRepeatMode, n3 setPlayWhenReady,
// i2 seekTo(position) for a seek command, r3 setVolume, g3 prepare, i3 removeListener, h3 release, s3 stop, M2 createMessage),
// its listener set (m) and its analytics collector (s, whose f holds the analytics listeners).
package P2;

import android.os.Looper;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.SimplePlayer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class B_2 extends SimplePlayer {
    /** Media3's ListenerSet under its obfuscated name: a adds, e removes. */
    public static final class ListenerSet {
        private final List<Object> listeners = new CopyOnWriteArrayList<>();
        private final B_2 player;

        ListenerSet(B_2 player) {
            this.player = player;
        }

        public void a(Object listener) {
            if (player != null && listener instanceof Player.Listener) player.addListener((Player.Listener) listener);
            else listeners.add(listener);
        }

        public void e(Object listener) {
            if (player != null && listener instanceof Player.Listener) player.removeListener((Player.Listener) listener);
            else listeners.remove(listener);
        }

        public List<Object> listeners() {
            return listeners;
        }
    }

    /** The analytics collector: f is its listener set. */
    public static final class AnalyticsCollector {
        public final ListenerSet f = new ListenerSet(null);
    }

    public final ListenerSet m = new ListenerSet(this);
    public final AnalyticsCollector s = new AnalyticsCollector();

    public B_2(Looper looper) {
        super(looper);
    }

    public void y3() {
        if (isReleased()) throw new IllegalStateException("Player is released");
    }

    public long S2() {
        return getCurrentPosition();
    }

    public int Y2() {
        return getPlaybackState();
    }

    public List<MediaItem> L2(List<MediaItem> mediaItems) {
        return new ArrayList<>(mediaItems);
    }

    /** Sets the playlist; startIndex -1 keeps the first item and a TIME_UNSET start its default position. */
    public void l3(List<MediaItem> mediaSources, int startIndex, long startPositionMs, boolean resetPosition) {
        setMediaItems(mediaSources);
        if (startIndex >= 0 && startPositionMs != -9223372036854775807L) seekTo(startIndex, startPositionMs);
    }

    public void o3(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    public void n3(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public void i2(int seekCommand, long positionMs) {
        seekTo(positionMs);
    }

    public void r3(float volume) {
        setVolume(volume);
    }

    public void g3() {
        prepare();
    }

    public void i3(Player.Listener listener) {
        removeListener(listener);
    }

    public void h3() {
        release();
    }

    /** stop */
    public void s3() {
        stop();
    }

    /** createMessage */
    public androidx.media3.exoplayer.PlayerMessage M2(androidx.media3.exoplayer.PlayerMessage.Target target) {
        return createMessage(target);
    }
}
