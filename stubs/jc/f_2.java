// Stand-in for Material's TabLayout.Tab under its shrunk name (jc.f_2): b = position, d = parent
// TabLayout, e = the tab's view; a() selects the tab. TabLayout.Tab is the same class by its real name.
package jc;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;

public class f_2 {
    public static final int INVALID_POSITION = -1;

    public int b = INVALID_POSITION;
    public TabLayout d;
    public TabView e;
    private CharSequence text;
    private CharSequence contentDesc;
    private Drawable icon;
    private Object tag;
    private View customView;
    private int id = View.NO_ID;

    public int getPosition() {
        return b;
    }

    public TabLayout getParent() {
        return d;
    }

    public TabView getView() {
        return e;
    }

    public CharSequence getText() {
        return text;
    }

    public f_2 setText(CharSequence text) {
        if (TextUtils.isEmpty(contentDesc) && !TextUtils.isEmpty(text) && e != null) {
            e.setContentDescription(text);
        }
        this.text = text;
        if (e != null) e.update();
        return this;
    }

    public f_2 setText(int resId) {
        if (d == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
        return setText(d.getResources().getText(resId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public f_2 setIcon(Drawable icon) {
        // Only this tab's own view is refreshed here, while Material's Tab.setIcon also makes the
        // parent TabLayout update all its tab views when its gravity is centered or its mode is
        // auto.
        this.icon = icon;
        if (e != null) e.update();
        return this;
    }

    public CharSequence getContentDescription() {
        return contentDesc;
    }

    public f_2 setContentDescription(CharSequence contentDesc) {
        this.contentDesc = contentDesc;
        if (e != null) e.setContentDescription(contentDesc);
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public f_2 setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public int getId() {
        return id;
    }

    public f_2 setId(int id) {
        this.id = id;
        if (e != null) e.setId(id);
        return this;
    }

    public View getCustomView() {
        return customView;
    }

    public f_2 setCustomView(View view) {
        customView = view;
        if (e != null) e.update();
        return this;
    }

    public f_2 setCustomView(int layoutResId) {
        return setCustomView(android.view.LayoutInflater.from(e.getContext()).inflate(layoutResId, e, false));
    }

    /** select */
    public void a() {
        if (d == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
        d.h(this, true);
    }

    public void select() {
        a();
    }

    public boolean isSelected() {
        if (d == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
        int selected = d.getSelectedTabPosition();
        return selected != INVALID_POSITION && selected == b;
    }

    /** The view of one tab: its custom view, or an icon and a text. */
    public static class TabView extends LinearLayout {
        final f_2 tab;
        private final TextView textView;

        public TabView(android.content.Context context, f_2 tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            textView = new TextView(context);
            addView(textView);
            setClickable(true);
            setOnClickListener(v -> {
                if (tab.d != null) tab.a();
            });
        }

        public f_2 getTab() {
            return tab;
        }

        public TextView getTextView() {
            return textView;
        }

        void update() {
            View custom = tab.customView;
            if (custom != null) {
                if (custom.getParent() != this) {
                    if (custom.getParent() instanceof android.view.ViewGroup) {
                        ((android.view.ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                }
                textView.setVisibility(GONE);
            } else {
                textView.setVisibility(VISIBLE);
                textView.setText(tab.text);
                // The icon goes on the text view as a drawable above the text, whereas Material's
                // TabView shows the icon in an ImageView of its own, apart from the label.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, tab.icon, null, null);
            }
        }
    }
}
