// Stands in for Media3's ExoPlayer.Builder under its obfuscated name P2.n_2: t is buildCalled, m and n
// the seek-back and seek-forward increments, a() build() (the ExoPlayer stand-in, P2.B_2).
package P2;

import android.content.Context;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SimplePlayer;

public final class n_2 {
    public final Context context;
    public boolean t;
    public long m = 5_000;
    public long n = 15_000;

    public n_2(Context context) {
        this.context = context;
    }

    public SimplePlayer a() {
        L2.m_2.i(!t);
        t = true;
        return (SimplePlayer) new ExoPlayer.Builder(context)
                .setSeekBackIncrementMs(m)
                .setSeekForwardIncrementMs(n)
                .build();
    }
}
