package callbacks

import com.elvalin.magic.view.me.AccountTabType
import jc.f_2
import jc.i_2

/**
 * Tab titles for a TabLayoutMediator; kind selects the pager. Kind 6 is the account ("Me") pager,
 * whose page at a position is the AccountTabType with that status.
 */
class TabConfigurator(private val kind: Int) : i_2 {
    override fun e(tab: f_2, position: Int) {
        when (kind) {
            6 -> tab.setText(AccountTabType.findTabByStatus(position).getTitle())
        }
    }
}
