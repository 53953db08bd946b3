// Stand-in for Material's Snackbar: make() finds the parent (a CoordinatorLayout or the window's
// content), show() adds the message view there and dismiss() takes it away; an action button calls
// its listener and dismisses. No slide animation.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import java.util.ArrayList;
import java.util.List;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public abstract static class Callback {
        public static final int DISMISS_EVENT_SWIPE = 0;
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onShown(Snackbar sb) {
        }

        public void onDismissed(Snackbar transientBottomBar, int event) {
        }
    }

    private static Snackbar current;

    private final ViewGroup targetParent;
    private final LinearLayout view;
    private final TextView messageView;
    private final Button actionView;
    private int duration;
    private boolean shown;
    private View anchorView;
    public List<Callback> callbacks = new ArrayList<>();

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        targetParent = parent;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        messageView = new TextView(context);
        messageView.setText(text);
        actionView = new Button(context);
        actionView.setVisibility(View.GONE);
        view.addView(messageView);
        view.addView(actionView);
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View v = view;
        do {
            if (v instanceof CoordinatorLayout) return (ViewGroup) v;
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return (ViewGroup) v;
                fallback = (ViewGroup) v;
            }
            if (v != null) {
                Object parent = v.getParent();
                v = parent instanceof View ? (View) parent : null;
            }
        } while (v != null);
        // Falls back to the given view itself when it is a ViewGroup and no FrameLayout was found;
        // Material returns null there, so make throws.
        if (fallback == null && view instanceof ViewGroup) fallback = (ViewGroup) view;
        return fallback;
    }

    public Snackbar setText(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    public Snackbar setText(int resId) {
        return setText(getContext().getText(resId));
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        return setAction(getContext().getText(resId), listener);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(v -> {
                listener.onClick(v);
                dispatchDismiss(Callback.DISMISS_EVENT_ACTION);
            });
        }
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    public Snackbar setTextColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public Snackbar setBackgroundTint(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    public Snackbar setTextMaxLines(int maxLines) {
        messageView.setMaxLines(maxLines);
        return this;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public Snackbar setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    /**
     * An id not found under the parent leaves the anchor null, while Material throws
     * IllegalArgumentException.
     */
    public Snackbar setAnchorView(int anchorViewId) {
        this.anchorView = targetParent.findViewById(anchorViewId);
        return this;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public Snackbar addCallback(Callback callback) {
        if (callback != null) callbacks.add(callback);
        return this;
    }

    public Snackbar removeCallback(Callback callback) {
        callbacks.remove(callback);
        return this;
    }

    public Context getContext() {
        return targetParent.getContext();
    }

    public View getView() {
        return view;
    }

    /** Shows this bar; one already on screen is dismissed first (consecutive). */
    public void show() {
        // Everything happens at once on this thread: the previous bar is dismissed and onShown
        // runs before show returns, with no queue and no slide animation, while Material's manager
        // and animations delay both.
        if (current != null && current != this) current.dispatchDismiss(Callback.DISMISS_EVENT_CONSECUTIVE);
        current = this;
        if (view.getParent() == null) targetParent.addView(view);
        shown = true;
        for (Callback callback : new ArrayList<>(callbacks)) callback.onShown(this);
        if (duration != LENGTH_INDEFINITE) {
            long delay = duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration;
            view.postDelayed(() -> dispatchDismiss(Callback.DISMISS_EVENT_TIMEOUT), delay);
        }
    }

    public void dismiss() {
        dispatchDismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Same as isShown, since nothing is ever queued here; in Material a bar waiting behind another
     * also counts.
     */
    public boolean isShownOrQueued() {
        return shown;
    }

    void dispatchDismiss(int event) {
        if (!shown) return;
        shown = false;
        if (current == this) current = null;
        targetParent.removeView(view);
        for (Callback callback : new ArrayList<>(callbacks)) callback.onDismissed(this, event);
    }
}
