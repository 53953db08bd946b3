/*
 * A ConstraintLayout base that passes its enabled flag down to the views that ViewIterator yields.
 */
package app.zalnoro.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.iteration.ViewIterator;

import java.util.Iterator;

public abstract class EnableAwareConstraintLayout extends ConstraintLayout {
    // Applies the enabled state to this layout and to every view the iterator yields.
    @Override
    public void setEnabled(boolean z10) {
        super.setEnabled(z10);
        // Views are visited only after super has set this layout's own flag. Re-enabling sets
        // every yielded view back to true, whatever flag each view had before.
        Iterator iterator = new ViewIterator(5, this);
        while (iterator.hasNext()) {
            ((View) iterator.next()).setEnabled(z10);
        }
    }

    public EnableAwareConstraintLayout(Context context, AttributeSet attributeSet, int i10) {
        super(context, attributeSet, i10);
    }
}
