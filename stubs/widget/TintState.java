// Stands in for Material's MaterialCheckBox under the name app.progress.DrawableAnimationCallback uses:
// the check box's button tint list and the state set its animated button is tinted for.
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class TintState extends CheckBox {
    public ColorStateList tintList;
    public int[] stateSet = new int[0];

    public TintState(Context context) {
        this(context, null);
    }

    public TintState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
