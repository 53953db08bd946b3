// Stands in for Material's HeaderBehavior fling state (app.behavior.AppBarFlingState): the behavior
// whose fling runnable moves the header: scroller is the fling's OverScroller (null when none runs),
// applyOffset sets the header's top-bottom offset and returns how far it moved.
package app.behavior;

import android.view.View;
import android.widget.OverScroller;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarFlingState extends AppBarLayout.BaseBehavior<AppBarLayout> {
    public OverScroller scroller;
    private int offset;

    public int applyOffset(CoordinatorLayout parent, View header, int newOffset) {
        int consumed = offset - newOffset;
        header.offsetTopAndBottom(newOffset - offset);
        offset = newOffset;
        return consumed;
    }
}
