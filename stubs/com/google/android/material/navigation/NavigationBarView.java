// Stand-in for Material's NavigationBarView: the bar's menu (from app:menu or inflateMenu), its item
// views (menuView), the selected item and the selection listeners, and badges per item.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import Jb.Badge;
import Mb.NavigationMenuView;

public abstract class NavigationBarView extends FrameLayout {
    public static final int LABEL_VISIBILITY_AUTO = -1;
    public static final int LABEL_VISIBILITY_SELECTED = 0;
    public static final int LABEL_VISIBILITY_LABELED = 1;
    public static final int LABEL_VISIBILITY_UNLABELED = 2;

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }

    private final Menu menu;
    private final NavigationMenuView menuView;
    private OnItemSelectedListener selectedListener;
    private OnItemReselectedListener reselectedListener;
    private int labelVisibilityMode = LABEL_VISIBILITY_AUTO;

    public NavigationBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        menu = new PopupMenu(context, this).getMenu();
        menuView = new NavigationMenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
            if (menuRes != 0) inflateMenu(menuRes);
        }
    }

    /**
     * Puts no limit on the number of items: Material's bar menu throws IllegalArgumentException
     * once items exceed getMaxItemCount, while here any number is inflated.
     */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        for (int i = 0; i < menu.size(); i++) menu.getItem(i).setCheckable(true);
        if (menu.size() > 0) {
            boolean anyChecked = false;
            for (int i = 0; i < menu.size(); i++) anyChecked |= menu.getItem(i).isChecked();
            if (!anyChecked) menu.getItem(0).setChecked(true);
        }
        menuView.buildMenuView(menu, this::onItemViewClicked);
    }

    private void onItemViewClicked(View view) {
        MenuItem item = menu.findItem(view.getId());
        if (item != null) performItemSelection(item);
    }

    /** What a tap on an item does: reselection, or the listener's verdict decides the new selection. */
    boolean performItemSelection(MenuItem item) {
        if (reselectedListener != null && item.getItemId() == getSelectedItemId()) {
            reselectedListener.onNavigationItemReselected(item);
            return true;
        }
        boolean accept = selectedListener == null || selectedListener.onNavigationItemSelected(item);
        if (accept) check(item);
        return accept;
    }

    private void check(MenuItem item) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem other = menu.getItem(i);
            other.setChecked(other == item);
        }
        menuView.updateMenuView();
    }

    public Menu getMenu() {
        return menu;
    }

    public NavigationMenuView getMenuView() {
        return menuView;
    }

    /**
     * Fixed at 5 for every subclass, while in Material each bar type supplies its own limit.
     */
    public int getMaxItemCount() {
        return 5;
    }

    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) return menu.getItem(i).getItemId();
        }
        return View.NO_ID;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) performItemSelection(item);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        selectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        reselectedListener = listener;
    }

    public int getLabelVisibilityMode() {
        return labelVisibilityMode;
    }

    /**
     * Only stores the mode, so item labels stay as they are, while Material reapplies it to the
     * item views.
     */
    public void setLabelVisibilityMode(int labelVisibilityMode) {
        this.labelVisibilityMode = labelVisibilityMode;
    }

    public Badge getBadge(int menuItemId) {
        return menuView.badgeDrawables.get(menuItemId);
    }

    public Badge getOrCreateBadge(int menuItemId) {
        return menuView.getOrCreateBadge(menuItemId);
    }

    public void removeBadge(int menuItemId) {
        menuView.removeBadge(menuItemId);
    }
}
