// Stand-in for Material's SideSheetBehavior with the fields the copied side-sheet code reads by their
// obfuscated names: the sheet's state (h), its edge delegate (a), hide friction (k), child and
// parent widths (l, m), the parent's inner edge (n) and the inner margin (o). It lays nothing out
// and drags nothing (no gestures under Robolectric); the state changes when set.
package com.google.android.material.sidesheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.edge.EdgeCallback;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public EdgeCallback a;
    public int h = STATE_HIDDEN;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;

    public SideSheetBehavior() {
    }

    public SideSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return h;
    }

    public void setState(int state) {
        h = state;
    }
}
