// Stand-in for the androidx.core.view.ViewCompat accessibility-action members: replaceAccessibilityAction,
// removeAccessibilityAction and notifyViewAccessibilityStateChangedIfNeeded. Actions are kept per view and
// offered through an AccessibilityDelegate that adds them to the node and runs their command.
package insets

import accessibility.AccessibilityAction
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import paging.PreviousPageCommand

object ViewSupport {
    private class ActionDelegate : View.AccessibilityDelegate() {
        val actions = LinkedHashMap<Int, Pair<AccessibilityAction, PreviousPageCommand?>>()

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            for ((action, _) in actions.values) info.addAction(action.toPlatform())
        }

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            val command = actions[action]?.second
            if (command != null) return command.perform(host, args)
            return super.performAccessibilityAction(host, action, args)
        }
    }

    private fun delegate(view: View): ActionDelegate {
        val current = view.accessibilityDelegate
        if (current is ActionDelegate) return current
        // Replaces any delegate the view already had, unlike ViewCompat, which keeps an existing
        // delegate when it adds actions.
        return ActionDelegate().also { view.accessibilityDelegate = it }
    }

    /**
     * ViewCompat sends an accessibility change notification after removing an action; this stub
     * sends none.
     */
    @JvmStatic
    fun removeAccessibilityAction(view: View, actionId: Int) {
        (view.accessibilityDelegate as? ActionDelegate)?.actions?.remove(actionId)
    }

    @JvmStatic
    fun notifyAccessibilityChanged(view: View, changeType: Int) {
        if (view.isAttachedToWindow) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
            event.contentChangeTypes = changeType
            view.sendAccessibilityEventUnchecked(event)
        }
    }

    @JvmStatic
    fun replaceAccessibilityAction(view: View, action: AccessibilityAction, command: PreviousPageCommand?) {
        delegate(view).actions[action.id] = action to command
        notifyAccessibilityChanged(view, 0)
    }
}
