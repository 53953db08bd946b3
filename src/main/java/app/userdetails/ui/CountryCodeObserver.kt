package app.userdetails.ui

import com.elvalin.magic.view.me.userdetails.UserDetailsFragment

/** Kind 0: each selected country code is written into the user-details form's country field. */
class CountryCodeObserver(private val fragment: UserDetailsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> UserDetailsFieldBinder(fragment, 0).invoke(value)
        }
    }
}
