/*
 * Wraps a check-change listener so that toggles on a DashboardCheckItem's button reach the
 * delegate only while the item's silent flag is false, and a null delegate simply drops every
 * change.
 */
package app.account;

import android.widget.CompoundButton;

import com.elvalin.magic.view.me.DashboardCheckItem;

public final class CheckChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final DashboardCheckItem item;
    public final CompoundButton.OnCheckedChangeListener delegate;

    public CheckChangeForwarder(DashboardCheckItem item, CompoundButton.OnCheckedChangeListener delegate) {
        this.item = item;
        this.delegate = delegate;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Changes are passed on only while the item is not silent.
        if (!item.silent) {
            // The silent flag is read at each change rather than at construction, so it can be
            // switched on and off later.
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = delegate;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                return;
            }
        }
    }
}
