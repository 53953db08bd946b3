// Stands in for androidx.vectordrawable's Animatable2Compat.AnimationCallback under the obfuscated
// name the code extends (c_2): told when an animated drawable starts and ends.
package androidx.vectordrawable.graphics.drawable;

import android.graphics.drawable.Drawable;

public abstract class c_2 {
    public void onAnimationStart(Drawable drawable) {
    }

    public void onAnimationEnd(Drawable drawable) {
    }
}
