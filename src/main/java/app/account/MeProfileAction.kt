/*
 * Handles two account-screen callbacks, chosen by kind. Kind 0 fills two labels from a
 * CustomerProfile. Any other kind treats the argument as a clicked View and opens a login bottom
 * sheet on the host activity.
 */
package app.account

import android.os.Bundle
import android.view.View
import account.navigation.Destination
import app.di.AccountBottomSheetFragment
import account.model.CustomerProfile
import com.elvalin.magic.baseApplication.BottomSheetInitData
import com.elvalin.magic.view.me.MeMainFragment

class MeProfileAction(private val fragment: MeMainFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val profile = p1 as CustomerProfile
                fragment.binding!!.run {
                    firstLabel.text = fragment.getString(R.string.mi_fullname, profile.firstName, profile.lastName)
                    // Keeps the first character of the first name, so "Xy" gives "X". A null or
                    // empty first name yields an empty label.
                    secondLabel.text = profile.firstName?.take(1).orEmpty()
                }
            }
            else -> {
                p1 as View
                // Returns without showing anything if the fragment is no longer attached to an
                // activity.
                val activity = fragment.activity ?: return
                val initData = BottomSheetInitData(Destination.LOGIN, "you")
                val sheet = AccountBottomSheetFragment()
                val bundle = Bundle()
                bundle.putParcelable("data", initData)
                sheet.arguments = bundle
                sheet.listener = null
                sheet.show(activity.supportFragmentManager, null)
            }
        }
    }

}
