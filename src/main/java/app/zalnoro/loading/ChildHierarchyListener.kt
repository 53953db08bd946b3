/*
 * A hierarchy-change listener whose two constructors choose its mode. In mode 0 it watches an
 * IndicatorRadioGroup. For a CheckableView that is a direct child, it gives the child an id if it
 * has none and adds or removes the group's childCheckListener on that child. It then passes the
 * event on to the delegate listener. In mode 1 it watches an activity's decor view and, once a
 * SplashScreenView is added, clears the decor view's hierarchy listener; removals are ignored in
 * this mode.
 */
package app.zalnoro.loading

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup
import Q1.SplashScreenDelegate as a_2

class ChildHierarchyListener : ViewGroup.OnHierarchyChangeListener {

    val owner: KeyEvent.Callback
    /**
     * In mode 1 this holds the splash screen delegate; in mode 0 it starts as null and is set
     * through mDelegate.
     */
    var delegate: Any? = null

    /** Mode 0: the group's own hierarchy listener, which this one hands every change on to. */
    var mDelegate: Any?
        get() = delegate
        set(value) { delegate = value }
    /**
     * The constructor fixes the mode: 0 for a radio group, 1 for an activity.
     */
    val mode: Int

    constructor(c: IndicatorRadioGroup) {
        mode = 0
        owner = c
    }

    constructor(b: a_2, c: MagicBaseActivity) {
        mode = 1
        delegate = b
        owner = c
    }

    private fun onChildChanged(parent: View, child: View) {
        // Only a SplashScreenView child detaches the listener; other children added to the decor
        // view leave it in place.
        if (mode == 1 && child is SplashScreenView) {
            val view = child
            // fails fast when no splash screen delegate was supplied
            delegate as a_2
            val defaultInsets = WindowInsets.Builder().build()
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (defaultInsets === view.rootView.computeSystemWindowInsets(defaultInsets, rect) && rect.isEmpty) {
            }
            ((owner as MagicBaseActivity).window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewAdded(parent: View, child: View) {
        if (mode == 0) {
            val group = (owner as IndicatorRadioGroup)
            // Only direct children of the group are wired in, though every event still reaches the
            // delegate.
            if (parent === group) {
                if (child is CheckableView) {
                    // The group tracks and finds its checked child by id, so a child with NO_ID
                    // gets a generated id first.
                    if (child.id == View.NO_ID) child.id = View.generateViewId()
                    group.childCheckListener?.let { child.checkedChangeListeners += it }
                }
            }
            (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewAdded(parent, child)
        } else {
            onChildChanged(parent, child)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        if (mode == 0) {
            val group = (owner as IndicatorRadioGroup)
            if (parent === group) {
                if (child is CheckableView) {
                    group.childCheckListener?.let { child.checkedChangeListeners -= it }
                }
            }
            (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewRemoved(parent, child)
        }
    }

}
