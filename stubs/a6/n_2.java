// Stand-in for Glide's Transformation (com.bumptech.glide.load.Transformation) under its obfuscated
// name a6.n_2: a cache Key (a adds it to a digest) whose b(context, resource, outWidth, outHeight)
// gives the transformed resource.
package a6;

import android.content.Context;

public interface n_2 extends g_2 {
    app.state.A_2 b(Context context, app.state.A_2 resource, int outWidth, int outHeight);
}
