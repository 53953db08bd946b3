// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintHelper: an invisible view that
// refers to other children of its ConstraintLayout by id (app:constraint_referenced_ids).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import java.util.Arrays;

public abstract class ConstraintHelper extends View {
    protected int[] mIds = new int[0];
    protected int mCount;
    private String mReferenceIds;

    public ConstraintHelper(Context context) {
        this(context, null);
    }

    public ConstraintHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            mReferenceIds = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "constraint_referenced_ids");
        }
    }

    public int[] getReferencedIds() {
        resolveReferenceIds();
        return Arrays.copyOf(mIds, mCount);
    }

    public void setReferencedIds(int[] ids) {
        mReferenceIds = null;
        mIds = ids == null ? new int[0] : Arrays.copyOf(ids, ids.length);
        mCount = mIds.length;
        requestLayout();
    }

    public void addView(View view) {
        if (view == this || view.getId() == View.NO_ID) return;
        resolveReferenceIds();
        for (int i = 0; i < mCount; i++) if (mIds[i] == view.getId()) return;
        mIds = Arrays.copyOf(mIds, mCount + 1);
        mIds[mCount++] = view.getId();
        requestLayout();
    }

    /** Turns the names of app:constraint_referenced_ids into ids once the helper has a context. */
    private void resolveReferenceIds() {
        if (mReferenceIds == null) return;
        String[] names = mReferenceIds.split(",");
        int[] ids = new int[names.length];
        int count = 0;
        for (String raw : names) {
            String name = raw.trim();
            if (name.isEmpty()) continue;
            int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
            if (id != 0) ids[count++] = id;
        }
        mIds = Arrays.copyOf(ids, count);
        mCount = count;
        mReferenceIds = null;
    }

    protected View[] getViews(ConstraintLayout layout) {
        resolveReferenceIds();
        View[] views = new View[mCount];
        for (int i = 0; i < mCount; i++) views[i] = layout.getViewById(mIds[i]);
        return views;
    }

    /**
     * Empty in this stub, so a helper does nothing before layout unless a subclass overrides this;
     * the library's version rebuilds the helper's set of referenced widgets and updates its
     * constraints.
     */
    public void updatePreLayout(ConstraintLayout container) {
    }

    protected ConstraintLayout container() {
        ViewParent parent = getParent();
        return parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
