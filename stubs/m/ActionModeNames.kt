// Stands in for appcompat's androidx.appcompat.view under the obfuscated package m: b_2 is ActionMode
// (the stand-in androidx.appcompat.view.ActionMode), a_2 its Callback by the obfuscated member names
// (d onCreateActionMode, t0 onPrepareActionMode, r0 onActionItemClicked, m onDestroyActionMode).
@file:Suppress("ClassName")

package m

import android.view.MenuItem

typealias b_2 = androidx.appcompat.view.ActionMode

interface a_2 {
    fun d(mode: b_2, menu: n.l_2): Boolean

    fun t0(mode: b_2, menu: n.l_2): Boolean

    fun r0(mode: b_2, item: MenuItem): Boolean

    fun m(mode: b_2)
}
