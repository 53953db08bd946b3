// Stand-in for Material's NavigationBarMenuView under its shrunk name (Mb.NavigationMenuView): the row
// of item views (buttons) built from the bar's menu, with the badges kept per item id.
package Mb;

import android.content.Context;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import Jb.Badge;
import ac.NavigationItemView;

public class NavigationMenuView extends LinearLayout {
    public NavigationItemView[] buttons;
    public final SparseArray<Badge> badgeDrawables = new SparseArray<>();
    private int selectedItemId;
    private Menu menu;

    public NavigationMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the item views from the menu, keeping each item's badge. */
    public void buildMenuView(Menu menu, OnClickListener onItemClick) {
        this.menu = menu;
        removeAllViews();
        // The selected id is left as it was here, while Material resets it to 0 for an empty menu.
        if (menu.size() == 0) {
            buttons = null;
            return;
        }
        buttons = new NavigationItemView[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            NavigationItemView child = new NavigationItemView(getContext());
            child.initialize(item);
            child.setOnClickListener(onItemClick);
            Badge badge = badgeDrawables.get(item.getItemId());
            if (badge != null) child.setBadge(badge);
            buttons[i] = child;
            addView(child, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateMenuView();
    }

    public void updateMenuView() {
        if (buttons == null || menu == null) return;
        // Extra buttons or items are skipped; Material instead rebuilds all views when the menu's
        // size has changed.
        for (int i = 0; i < buttons.length && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            buttons[i].initialize(item);
            if (item.isChecked()) selectedItemId = item.getItemId();
        }
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public NavigationItemView findItemView(int menuItemId) {
        if (buttons != null) {
            for (NavigationItemView button : buttons) {
                if (button.getId() == menuItemId) return button;
            }
        }
        return null;
    }

    /**
     * No id is rejected here, unlike Material, which throws for an invalid view id.
     */
    public Badge getOrCreateBadge(int menuItemId) {
        Badge badge = badgeDrawables.get(menuItemId);
        if (badge == null) {
            badge = Badge.create(getContext());
            badgeDrawables.put(menuItemId, badge);
        }
        NavigationItemView itemView = findItemView(menuItemId);
        if (itemView != null) itemView.setBadge(badge);
        return badge;
    }

    public void removeBadge(int menuItemId) {
        NavigationItemView itemView = findItemView(menuItemId);
        if (itemView != null) itemView.removeBadge();
        badgeDrawables.remove(menuItemId);
    }
}
