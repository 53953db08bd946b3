// Minimal stand-in for androidx.appcompat:appcompat's Toolbar (the AndroidX helper owns appcompat and
// has the fuller version): the platform toolbar under AppCompat's name, as MaterialToolbar's base.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
