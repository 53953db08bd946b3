// Stand-in for androidx.media3:media3-exoplayer's PlayerMessage under the members the decompiled code
// uses (j isSent, i the position, g the looper, c() send): sending hands the message to its target on
// the message's looper; nothing plays, so the position is not waited for.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object payload);
    }

    public final Target target;
    public int type;
    public Object payload;
    /** positionMs */
    public long i = -9223372036854775807L;
    /** looper */
    public Looper g;
    /** isSent */
    public boolean j;

    public PlayerMessage(Target target, Looper looper) {
        this.target = target;
        this.g = looper;
    }

    /** send */
    public PlayerMessage c() {
        if (j) throw new IllegalStateException();
        j = true;
        new Handler(g).post(() -> target.handleMessage(type, payload));
        return this;
    }
}
