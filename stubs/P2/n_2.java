// Stands in for Media3's ExoPlayer.Builder under its obfuscated name P2.n_2: t is buildCalled, m and n
// the seek-back and seek-forward increments, a() build().
package P2;

import android.content.Context;
import android.os.Looper;

public final class n_2 {
    public final Context context;
    public boolean t;
    public long m = 5_000;
    public long n = 15_000;

    public n_2(Context context) {
        this.context = context;
    }

    public B_2 a() {
        L2.m_2.i(!t);
        t = true;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        return new B_2(looper);
    }
}
