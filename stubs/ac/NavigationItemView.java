// Stand-in for Material's NavigationBarItemView under its shrunk name (ac.NavigationItemView): one
// menu item of a bottom navigation bar (icon and title), which can carry a badge.
package ac;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import Jb.Badge;

/**
 * Material's item view inflates its icon and label from a layout resource; this stub builds a bare
 * vertical column of the two in code.
 */
public class NavigationItemView extends FrameLayout {
    private final ImageView icon;
    private final TextView label;
    private MenuItem itemData;
    private Badge badge;

    public NavigationItemView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        icon = new ImageView(context);
        label = new TextView(context);
        column.addView(icon);
        column.addView(label);
        addView(column);
        setClickable(true);
    }

    public void initialize(MenuItem item) {
        itemData = item;
        setId(item.getItemId());
        setEnabled(item.isEnabled());
        setChecked(item.isChecked());
        icon.setImageDrawable(item.getIcon());
        label.setText(item.getTitle());
        setContentDescription(item.getContentDescription() != null ? item.getContentDescription() : item.getTitle());
        setVisibility(item.isVisible() ? VISIBLE : GONE);
    }

    public MenuItem getItemData() {
        return itemData;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        setActivated(checked);
    }

    public TextView getLabel() {
        return label;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
        badge.setAnchor(icon);
        getOverlay().add(badge);
    }

    public Badge getBadge() {
        return badge;
    }

    public void removeBadge() {
        if (badge != null) getOverlay().remove(badge);
        badge = null;
    }
}
