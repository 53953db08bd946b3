// Stand-in for Material's CollapsingToolbarLayout: a FrameLayout that keeps the title shown by the
// bar and its expanded/collapsed title styling (no collapsing animation is drawn).
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only keeps the title, colours, margins and scrim values in fields. Unlike Material's class, this
 * stub draws no title or scrim, never lays out the margins and never collapses.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    private CharSequence title;
    private boolean titleEnabled = true;
    private int expandedMarginStart;
    private int expandedMarginTop;
    private int expandedMarginEnd;
    private int expandedMarginBottom;
    private ColorStateList expandedTitleColor;
    private ColorStateList collapsedTitleColor;
    private Drawable contentScrim;
    private Drawable statusBarScrim;
    private int scrimVisibleHeightTrigger = -1;
    private boolean scrimsShown;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the raw res-auto title and titleEnabled XML values are read; styles, theme defaults
        // and every other attribute are ignored, unlike Material's class.
        if (attrs != null) {
            int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "title", 0);
            title = titleRes != 0 ? context.getText(titleRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
            titleEnabled = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "titleEnabled", true);
        }
    }

    public CharSequence getTitle() {
        return titleEnabled ? title : null;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        setContentDescription(getTitle());
    }

    public boolean isTitleEnabled() {
        return titleEnabled;
    }

    public void setTitleEnabled(boolean enabled) {
        titleEnabled = enabled;
        setContentDescription(getTitle());
    }

    public void setExpandedTitleMargin(int start, int top, int end, int bottom) {
        expandedMarginStart = start;
        expandedMarginTop = top;
        expandedMarginEnd = end;
        expandedMarginBottom = bottom;
    }

    public int getExpandedTitleMarginStart() { return expandedMarginStart; }
    public void setExpandedTitleMarginStart(int margin) { expandedMarginStart = margin; }
    public int getExpandedTitleMarginTop() { return expandedMarginTop; }
    public void setExpandedTitleMarginTop(int margin) { expandedMarginTop = margin; }
    public int getExpandedTitleMarginEnd() { return expandedMarginEnd; }
    public void setExpandedTitleMarginEnd(int margin) { expandedMarginEnd = margin; }
    public int getExpandedTitleMarginBottom() { return expandedMarginBottom; }
    public void setExpandedTitleMarginBottom(int margin) { expandedMarginBottom = margin; }

    public void setExpandedTitleColor(int color) {
        setExpandedTitleTextColor(ColorStateList.valueOf(color));
    }

    public void setExpandedTitleTextColor(ColorStateList colors) {
        expandedTitleColor = colors;
    }

    public ColorStateList getExpandedTitleTextColor() {
        return expandedTitleColor;
    }

    public void setCollapsedTitleTextColor(int color) {
        setCollapsedTitleTextColor(ColorStateList.valueOf(color));
    }

    public void setCollapsedTitleTextColor(ColorStateList colors) {
        collapsedTitleColor = colors;
    }

    public ColorStateList getCollapsedTitleTextColor() {
        return collapsedTitleColor;
    }

    public void setContentScrim(Drawable drawable) {
        contentScrim = drawable;
        invalidate();
    }

    public void setContentScrimColor(int color) {
        setContentScrim(new ColorDrawable(color));
    }

    public Drawable getContentScrim() {
        return contentScrim;
    }

    public void setStatusBarScrim(Drawable drawable) {
        statusBarScrim = drawable;
    }

    public void setStatusBarScrimColor(int color) {
        setStatusBarScrim(new ColorDrawable(color));
    }

    public Drawable getStatusBarScrim() {
        return statusBarScrim;
    }

    public void setScrimsShown(boolean shown) {
        scrimsShown = shown;
    }

    /**
     * The animate flag is ignored and no scrim is shown or faded, unlike Material's class.
     */
    public void setScrimsShown(boolean shown, boolean animate) {
        scrimsShown = shown;
    }

    public void setScrimVisibleHeightTrigger(int height) {
        scrimVisibleHeightTrigger = height;
    }

    public int getScrimVisibleHeightTrigger() {
        return scrimVisibleHeightTrigger;
    }
}
