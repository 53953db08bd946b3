// Stands in for Media3's ExoPlayerImpl under its obfuscated name P2.B_2: the SimplePlayer (which
// holds the other obfuscated members) with S2 getCurrentPosition, its listener set (m) and its
// analytics collector (s, whose f holds the analytics listeners).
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

    public long S2() {
        return getCurrentPosition();
    }
}
