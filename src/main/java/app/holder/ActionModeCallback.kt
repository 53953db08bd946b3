package app.holder

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment

/**
 * Action-mode callbacks by kind. Kind 17 is the user-details edit mode: while it is open the form is
 * editable; closing it (done, back, or a successful save's finish) leaves edit mode.
 */
class ActionModeCallback(private val kind: Int, private val owner: Any) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        when (kind) {
            17 -> {
                val fragment = owner as UserDetailsFragment
                fragment.isEditing = false
                fragment.actionMode = null
                fragment.updateEditMode()
            }
        }
    }
}
