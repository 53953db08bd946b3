// Stand-in for androidx.fragment.app.FragmentContainerView: a FrameLayout for fragments; one that a
// layout gives android:name creates that fragment (with its android:tag) and adds it to the
// FragmentManager of whoever is inflating the layout.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    private M_2 mManager;

    public FragmentContainerView(Context context) { super(context); }

    public FragmentContainerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;
        String name = null;
        String tag = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attr = attrs.getAttributeName(i);
            if ("name".equals(attr) || "class".equals(attr)) name = attrs.getAttributeValue(i);
            else if ("tag".equals(attr)) tag = attrs.getAttributeValue(i);
        }
        if (name == null || isInEditMode()) return;
        M_2 fm = M_2.sInflatingManager;
        if (fm == null) {
            FragmentActivity activity = findActivity(context);
            if (activity != null) fm = activity.getSupportFragmentManager();
        }
        if (fm == null) throw new IllegalStateException("FragmentContainerView must be within a FragmentActivity to use android:name=\"" + name + "\"");
        int id = getId();
        // A tag alone is accepted here in place of an id, and an existing fragment is also looked
        // up by tag; the AndroidX class requires an android:id and looks for an existing fragment
        // by id only.
        if (id <= 0 && tag == null) {
            throw new IllegalStateException("FragmentContainerView must have an android:id to add Fragment " + name);
        }
        Fragment existing = id > 0 ? fm.findFragmentById(id) : null;
        if (existing == null && tag != null) existing = fm.findFragmentByTag(tag);
        mManager = fm;
        if (existing == null) {
            Fragment fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), name);
            fragment.mFromLayout = true;
            fragment.onInflate(context, attrs, null);
            fm.beginTransaction().setReorderingAllowed(true).add(this, fragment, tag).commitNowAllowingStateLoss();
        }
    }

    private static FragmentActivity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof FragmentActivity) return (FragmentActivity) c;
            if (c instanceof Activity) return null;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The fragment shown in this container: the one whose view it holds, else the one added to it. */
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F getFragment() {
        for (int i = 0; i < getChildCount(); i++) {
            Object t = getChildAt(i).getTag(M_2.FRAGMENT_TAG_KEY);
            if (t instanceof Fragment) return (F) t;
        }
        return mManager == null ? null : (F) mManager.findFragmentById(getId());
    }
}
