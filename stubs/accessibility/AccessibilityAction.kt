// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
// under the package the code names: an action id with an optional label, as the platform action.
package accessibility

import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityAction(@JvmField val id: Int, @JvmField val label: CharSequence?) {
    fun toPlatform(): AccessibilityNodeInfo.AccessibilityAction = AccessibilityNodeInfo.AccessibilityAction(id, label)
}
