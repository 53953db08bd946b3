/*
 * Keeps a TabLayout in step with a ViewPager2 when built from those two and a strategy: attach()
 * hooks a page-change callback, a tab-selected listener and an adapter observer, then
 * populateTabs() rebuilds one tab per adapter item and syncs the selection. The other constructors
 * reuse the same untyped slots for other roles. In one, onSelectionEvent keeps a stack of open
 * interactions and launches alpha animations that drawStateLayer reads. In the other, process and
 * detach run pointer dispatch, using active as a re-entry guard. Every member casts the slots to
 * the types its role expects, so it only works on an instance built for that role.
 */
package app.tabs

import N0.G_2
import N0.I_2
import android.graphics.Rect
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import z.o0_2

class TabLayoutMediator {

    /**
     * Holds the adapter captured by attach, the interaction last animated toward, or the hit
     * result passed to process, depending on the role.
     */
    @JvmField
    var current: Any? = null

    @JvmField
    var host: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var source: Any? = null

    /**
     * Acts as the attached flag, the clip-before-draw flag, or the guard that makes nested process
     * calls return 0.
     */
    @JvmField
    var active: Boolean = false

    constructor(tabLayout: TabLayout, viewPager: ViewPager2, strategy: jc.i_2) {
        host = tabLayout
        target = viewPager
        source = strategy
    }

    /**
     * The alpha holder in target starts at 0 and the interaction stack starts empty, so nothing is
     * drawn until an interaction arrives.
     */
    constructor(active: Boolean, rippleAlpha: Function0<*>) {
        this.active = active
        host = rippleAlpha
        target = z.e_2.a(0.0f)
        source = ArrayList<Any?>()
    }

    constructor()

    /**
     * Requires the pager to have an adapter already; active is set only after that check, so a
     * failed call can be retried, while a second successful call throws.
     */
    fun attach() {
        if (active) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        val viewPager = target as ViewPager2
        current = viewPager.adapter
        if (current == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        active = true
        val tabLayout = host as TabLayout
        val pageChangeCallback = jc.j(tabLayout)
        (viewPager.c.b as ArrayList<Any?>).add(pageChangeCallback)
        val tabSelectedListener = jc.k_2(viewPager)
        val listeners = tabLayout.K
        if (!listeners.contains(tabSelectedListener)) {
            listeners.add(tabSelectedListener)
        }
        val observer = Z3.e_2(3, this)
        (current as RecyclerView.Adapter<*>).registerAdapterDataObserver(observer)
        populateTabs()
        // Runs after populateTabs so the indicator lands on the pager's current page, with zero
        // offset.
        tabLayout.i(viewPager.currentItem, 0.0f, true, true, true)
    }

    /**
     * Nothing is drawn while the animated alpha is 0; when active is set, the circle is clipped to
     * the scope's bounds.
     */
    fun drawStateLayer(scope: I_2, radius: Float, color: Long) {
        val alpha = ((target as z.d_2).d() as Number).toFloat()
        if (alpha > 0.0f) {
            val modulatedColor = v0.r_2.b(alpha, color)
            if (active) {
                val drawScope = scope.a
                val width = u0.e_2.d(drawScope.d())
                val height = u0.e_2.b(drawScope.d())
                val drawContext = drawScope.b
                // Saved before the clip so the finally block can restore the canvas even if
                // drawing throws.
                val previousSize = drawContext.i()
                drawContext.e().i()
                try {
                    (drawContext.a as ub.f_2).a(0.0f, 0.0f, width, height, 1)
                    x0.d_2.V(scope, modulatedColor, radius, 0L, 124)
                } finally {
                    A.w_2.x(drawContext, previousSize)
                }
            } else {
                x0.d_2.V(scope, modulatedColor, radius, 0L, 124)
            }
        }
    }

    /**
     * Start events are pushed and end events remove the start they carry in a, so the list's last
     * element is the newest unfinished interaction. Unknown types return before any animation.
     * Example: a press, then a hover start, then the press's release leave [hover], so the top
     * changes and an animation is launched.
     */
    fun onSelectionEvent(interaction: E.j, scope: CoroutineScope) {
        val isPress = interaction is E.h_2
        val interactions = source as ArrayList<Any?>
        if (isPress) {
            interactions.add(interaction)
        } else if (interaction is E.i_2) {
            interactions.remove(interaction.a)
        } else if (interaction is E.d_2) {
            interactions.add(interaction)
        } else if (interaction is E.e_2) {
            interactions.remove(interaction.a)
        } else if (interaction is E.b_2) {
            interactions.add(interaction)
        } else if (interaction is E.c_2) {
            interactions.remove(interaction.a)
        } else {
            if (interaction !is E.a_2) {
                return
            }
            interactions.remove(interaction.a)
        }
        val newInteraction = interactions.lastOrNull() as E.j?
        if (current != newInteraction) {
            if (newInteraction != null) {
                val rippleAlpha = (host as Function0<*>).invoke() as W.h_2
                // The alpha is chosen from the incoming event, not from the new top, so an end
                // event that exposes an older interaction animates toward 0.
                val targetAlpha = if (isPress) rippleAlpha.c else if (interaction is E.d_2) rippleAlpha.b else if (interaction is E.b_2) rippleAlpha.a else 0.0f
                val isNewPress = newInteraction is E.h_2
                var spec = W.u_2.a
                // Presses keep the default spec; only E.d_2 and E.b_2 tops get the 45-duration
                // spec.
                if (!isNewPress) {
                    if (newInteraction is E.d_2) {
                        spec = o0_2(45, z.B_2.d, 2)
                    } else if (newInteraction is E.b_2) {
                        spec = o0_2(45, z.B_2.d, 2)
                    }
                }
                scope.launch(block = W.B_2(this, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit)
            } else {
                val previous = current as E.j?
                val isPreviousPress = previous is E.h_2
                val defaultSpec = W.u_2.a
                // The 150-duration exit spec is used only when the interaction being left was an
                // E.b_2.
                val spec = if (!isPreviousPress && previous !is E.d_2 && previous is E.b_2) o0_2(150, z.B_2.d, 2) else defaultSpec
                scope.launch(block = W.C_2(this, spec, null) as suspend CoroutineScope.() -> Unit)
            }
            // Updated only when the top changes, so events that leave the same top launch nothing.
            current = newInteraction
        }
    }

    /**
     * Clears all tabs first; with a null adapter the layout is left empty and selection is not
     * touched.
     */
    fun populateTabs() {
        val tabLayout = host as TabLayout
        tabLayout.g()
        val adapter = current as RecyclerView.Adapter<*>?
        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val tab = tabLayout.f()
                (source as jc.i_2).e(tab, i)
                val tabs = tabLayout.b
                var position = tabs.size
                // Checked after the strategy has configured the tab, so a foreign tab is rejected
                // before it is inserted.
                if (tab.d !== tabLayout) {
                    throw IllegalArgumentException("Tab belongs to a different TabLayout.")
                }
                tab.b = position
                tabs.add(position, tab)
                val count = tabs.size
                position++
                // Renumber the tabs after the inserted one and follow the indicator's tab.
                var indicatorPosition = -1
                // Tabs are always appended, so this loop never runs. Example: with 2 tabs,
                // position becomes 3 and count is 3. As a result, a_3 is set to -1 for each tab
                // added.
                while (position < count) {
                    if ((tabs[position] as jc.f_2).b == tabLayout.a_3) {
                        indicatorPosition = position
                    }
                    (tabs[position] as jc.f_2).b = position
                    position++
                }
                tabLayout.a_3 = indicatorPosition
                val tabView = tab.e
                tabView.isSelected = false
                tabView.isActivated = false
                val tabPosition = tab.b
                val layoutParams = LinearLayout.LayoutParams(-2, -1)
                // B == 1 with y == 0 gives equal-width tabs (width 0, weight 1); every other case
                // wraps content, while height always matches the parent.
                if (tabLayout.B == 1 && tabLayout.y == 0) {
                    layoutParams.width = 0
                    layoutParams.weight = 1.0f
                } else {
                    layoutParams.width = -2
                    layoutParams.weight = 0.0f
                }
                tabLayout.d.addView(tabView, tabPosition, layoutParams)
            }
            if (itemCount > 0) {
                val lastTab = tabLayout.tabCount - 1
                // Clamps the pager page to the last tab, so currentItem 5 with 3 tabs selects tab
                // 2.
                val selected = Math.min((target as ViewPager2).currentItem, lastTab)
                if (selected != tabLayout.selectedTabPosition) {
                    tabLayout.h(tabLayout.e(selected), true)
                }
            }
        }
    }

    /**
     * Returns bit flags. A nested call while active returns 0, and the finally block clears active
     * even when dispatch throws.
     */
    fun process(event: E4.e_2, positionCalculator: O0.x_2, inBounds: Boolean): Int {
        val hitResult = current as N0.r_2?
        if (active) {
            return 0
        }
        try {
            active = true
            val pointerEvent = (source as k5.c_2).t(event, positionCalculator)
            val changes = pointerEvent.c as w.p_2
            var isHover = true
            // All changes are hit-tested only when none has d or h set; otherwise only those
            // passing H0.o_2.a are.
            for (i in 0 until changes.i()) {
                val change = changes.j(i) as H0.q_2
                if (change.d || change.h) {
                    isHover = false
                    break
                }
            }
            val tracker = target as E4.m_2
            for (i in 0 until changes.i()) {
                val change = changes.j(i) as H0.q_2
                if (isHover || H0.o_2.a(change)) {
                    (host as G_2).A(change.c, hitResult, change.i, true)
                    // Throws if no hit result was set in current; a non-empty result is handed to
                    // the tracker and then cleared for the next change.
                    if (!hitResult!!.a.g()) {
                        tracker.c(change.a, hitResult, H0.o_2.a(change))
                        hitResult.clear()
                    }
                }
            }
            val dispatched = if (tracker.f(pointerEvent, inBounds)) 1 else 0
            var movementConsumed = 0
            // Movement consumption is checked only when pointerEvent.b is false; the first change
            // with nonzero movement that reports b() decides it.
            if (!pointerEvent.b) {
                for (i in 0 until changes.i()) {
                    val change = changes.j(i) as H0.q_2
                    if (!u0.b_2.b(H0.o_2.g(change, true), 0L) && change.b()) {
                        movementConsumed = 1
                        break
                    }
                }
            }
            // Bit 0: the event was dispatched; bit 1: a change with movement was consumed.
            return dispatched or (movementConsumed shl 1)
        } finally {
            active = false
        }
    }

    /**
     * Skipped while process is running, so dispatch state is never torn down mid-event; calls c()
     * on each tracked node before clearing the list.
     */
    fun detach() {
        if (!active) {
            ((source as k5.c_2).a as w.p_2).a()
            val tracker = target as E4.m_2
            val nodes = (tracker.c as H0.g_2).a
            val content = nodes.a
            val size = nodes.c
            for (i in 0 until size) {
                (content[i] as H0.f_2).c()
            }
            (tracker.c as H0.g_2).a.h()
        }
    }

    companion object {
        @JvmStatic
        fun getVisibleViewBounds(manager: LinearLayoutManager, position: Int): Rect {
            val rect = Rect()
            val view = manager.findViewByPosition(position)
            if (view != null) {
                manager.getDecoratedBoundsWithMargins(view, rect)
                rect.offsetTo(0, 0)
                view.parent.getChildVisibleRect(view, rect, null)
                bj.c_2.a.b("getVisibleViewBoundsWithDecoration: View at position " + position + " " + rect)
            }
            return rect
        }
    }
}
