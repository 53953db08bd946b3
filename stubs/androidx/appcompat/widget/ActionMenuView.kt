// Stand-in for androidx.appcompat.widget.ActionMenuView (a LinearLayout holding the action menu):
// A its OnMenuItemClickListener, v its menu builder callback (n.j).
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ActionMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField var A: Any? = null
    @JvmField var v: n.j? = null
}
