package app.result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment

/**
 * Fragment results by kind. Kind 9: the country-code list reports a pick (KEY_SUCCEED); the region is already
 * saved, so the user-details form only checks its fields again.
 */
class FragmentResultHandler(private val kind: Int, private val owner: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            9 -> if (result.getBoolean("KEY_SUCCEED")) {
                (owner as UserDetailsFragment).onValidationChanged()
            }
        }
    }
}
