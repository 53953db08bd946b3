// Stand-in for Material's TabLayout: a strip of tabs (d, a LinearLayout in a HorizontalScrollView)
// with selection and listeners. The shrunk member names the app's copied mediator code reads are the
// real fields here: b = tabs, d = tab strip, K = selected listeners, B = mode, y = tab gravity,
// a_3 = indicator position; e = getTabAt, f = newTab, g = removeAllTabs, h = selectTab,
// i = setScrollPosition.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import jc.c_2;
import jc.f_2;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_START = 1 << 1;

    /** tabs */
    public final ArrayList<f_2> b = new ArrayList<>();
    /** selected tab */
    private f_2 selectedTab;
    /** tab strip */
    public final LinearLayout d;
    /** selected listeners */
    public final ArrayList<c_2> K = new ArrayList<>();
    /** mode */
    public int B = MODE_FIXED;
    /** tab gravity */
    public int y = GRAVITY_FILL;
    /** indicator position */
    public int a_3 = -1;
    private float indicatorOffset;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        d = new LinearLayout(context);
        d.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(d, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            B = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "tabMode", MODE_FIXED);
            y = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "tabGravity", GRAVITY_FILL);
        }
    }

    /** Tab items written in the layout (TabItem children) become tabs. */
    @Override
    public void addView(View child) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    /**
     * Any child becomes a tab, and a plain View gives an empty one, while Material throws
     * IllegalArgumentException for children that are not TabItem.
     */
    private void addViewInternal(View child) {
        f_2 tab = newTab();
        if (child instanceof TabItem) {
            TabItem item = (TabItem) child;
            if (item.text != null) tab.setText(item.text);
            if (item.icon != null) tab.setIcon(item.icon);
            if (item.getContentDescription() != null) tab.setContentDescription(item.getContentDescription());
        }
        addTab(tab);
    }

    // ---- real names ----

    public Tab newTab() {
        return (Tab) f();
    }

    public void addTab(f_2 tab) {
        addTab(tab, b.isEmpty());
    }

    public void addTab(f_2 tab, boolean setSelected) {
        addTab(tab, b.size(), setSelected);
    }

    public void addTab(f_2 tab, int position, boolean setSelected) {
        if (tab.d != this) throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        tab.b = position;
        b.add(position, tab);
        for (int i = position + 1; i < b.size(); i++) b.get(i).b = i;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (B == MODE_FIXED && y == GRAVITY_FILL) {
            lp.width = 0;
            lp.weight = 1f;
        }
        d.addView(tab.e, position, lp);
        if (setSelected) tab.a();
    }

    public void removeTab(f_2 tab) {
        removeTabAt(tab.b);
    }

    public void removeTabAt(int position) {
        int selectedPosition = selectedTab != null ? selectedTab.b : 0;
        f_2 removed = b.remove(position);
        d.removeViewAt(position);
        if (removed != null) {
            removed.d = null;
            removed.b = f_2.INVALID_POSITION;
        }
        for (int i = position; i < b.size(); i++) b.get(i).b = i;
        if (selectedPosition == position) {
            selectTab(b.isEmpty() ? null : b.get(Math.max(0, position - 1)));
        }
    }

    public void removeAllTabs() {
        g();
    }

    public int getTabCount() {
        return b.size();
    }

    public Tab getTabAt(int index) {
        return (Tab) e(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.b : -1;
    }

    public void selectTab(f_2 tab) {
        h(tab, true);
    }

    public void selectTab(f_2 tab, boolean updateIndicator) {
        h(tab, updateIndicator);
    }

    public void addOnTabSelectedListener(c_2 listener) {
        if (!K.contains(listener)) K.add(listener);
    }

    public void removeOnTabSelectedListener(c_2 listener) {
        K.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        K.clear();
    }

    public int getTabMode() {
        return B;
    }

    /**
     * The mode and gravity setters only change the fields, so tabs already added keep their layout
     * params, while Material reapplies both to them.
     */
    public void setTabMode(int mode) {
        B = mode;
    }

    public int getTabGravity() {
        return y;
    }

    public void setTabGravity(int gravity) {
        y = gravity;
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView) {
        i(position, positionOffset, updateSelectedTabView, true, true);
    }

    // ---- shrunk names ----

    /** getTabAt */
    public f_2 e(int index) {
        return index < 0 || index >= b.size() ? null : b.get(index);
    }

    /** newTab */
    public f_2 f() {
        Tab tab = new Tab();
        tab.d = this;
        tab.e = new f_2.TabView(getContext(), tab);
        if (tab.getId() != View.NO_ID) tab.e.setId(tab.getId());
        return tab;
    }

    /** removeAllTabs */
    public void g() {
        for (int i = d.getChildCount() - 1; i >= 0; i--) d.removeViewAt(i);
        for (f_2 tab : b) {
            tab.d = null;
            tab.b = f_2.INVALID_POSITION;
        }
        b.clear();
        selectedTab = null;
    }

    /** selectTab: tells the listeners (unselected, then selected; or reselected). */
    public void h(f_2 tab, boolean updateIndicator) {
        // No scroll or indicator animation follows, while Material scrolls the strip to bring the
        // chosen tab into view.
        f_2 current = selectedTab;
        if (current == tab) {
            if (current != null) {
                for (int n = K.size() - 1; n >= 0; n--) K.get(n).c(tab);
            }
            return;
        }
        int newPosition = tab != null ? tab.b : f_2.INVALID_POSITION;
        if (updateIndicator && newPosition != f_2.INVALID_POSITION) {
            a_3 = newPosition;
            indicatorOffset = 0f;
        }
        // A null tab clears the selected and activated state of every tab view here, while
        // Material leaves the tab views as they were when the new position is invalid.
        for (int k = 0; k < d.getChildCount(); k++) {
            View child = d.getChildAt(k);
            child.setSelected(k == newPosition);
            child.setActivated(k == newPosition);
        }
        selectedTab = tab;
        if (current != null && current.d != null) {
            for (int n = K.size() - 1; n >= 0; n--) K.get(n).a(current);
        }
        if (tab != null) {
            for (int n = K.size() - 1; n >= 0; n--) K.get(n).b(tab);
        }
    }

    /** setScrollPosition */
    public void i(int position, float positionOffset, boolean updateSelectedTabView, boolean updateIndicatorPosition,
            boolean alsoUpdateRecyclerView) {
        // Only the stored indicator fields and the view states change and the scroll offset is
        // left alone, while Material scrolls to the tab for the given position and offset.
        int roundedPosition = Math.round(position + positionOffset);
        if (roundedPosition < 0 || roundedPosition >= d.getChildCount()) return;
        if (updateIndicatorPosition) {
            a_3 = position;
            indicatorOffset = positionOffset;
        }
        if (updateSelectedTabView) {
            for (int k = 0; k < d.getChildCount(); k++) {
                View child = d.getChildAt(k);
                child.setSelected(k == roundedPosition);
                child.setActivated(k == roundedPosition);
            }
        }
    }

    /** Real name of the tab class; the shrunk code names it jc.f_2. */
    public static class Tab extends f_2 {
    }

    /** Real name of the listener interface; the shrunk code names it jc.c_2. */
    public interface OnTabSelectedListener extends c_2 {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);

        @Override
        default void a(f_2 tab) {
            onTabUnselected((Tab) tab);
        }

        @Override
        default void b(f_2 tab) {
            onTabSelected((Tab) tab);
        }

        @Override
        default void c(f_2 tab) {
            onTabReselected((Tab) tab);
        }
    }
}
