// Stand-in for androidx.media3:media3-exoplayer's ExoPlayer and its Builder. The built player is
// SimplePlayer: it keeps items, position, repeat mode, volume and play state and tells listeners;
// it decodes nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
    Looper getApplicationLooper();

    void setVideoScalingMode(int videoScalingMode);

    final class Builder {
        private final Context context;
        private Looper looper;
        private long seekBackIncrementMs = 5_000;
        private long seekForwardIncrementMs = 15_000;
        private boolean built;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public Builder setSeekBackIncrementMs(long ms) {
            seekBackIncrementMs = ms;
            return this;
        }

        public Builder setSeekForwardIncrementMs(long ms) {
            seekForwardIncrementMs = ms;
            return this;
        }

        public ExoPlayer build() {
            if (built) throw new IllegalStateException();
            built = true;
            return new SimplePlayer(looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper()
                    : Looper.getMainLooper());
        }
    }
}
