package app.userdetails.ui

import app.util4.DateFormats
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel
import java.util.Date
import java.util.TimeZone

/**
 * Writes a picked value back into the form. Id 0 takes a country code, and any other id takes the
 * picker's UTC milliseconds.
 */
class UserDetailsFieldBinder(
    private val f: UserDetailsFragment,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        when (id) {
            0 -> {
                val data = selection as SelectCountryCodeViewModel.CountryCode
                // An empty displayable region clears the field rather than showing " (+44)" on its
                // own.
                f.binding!!.emailField
                    .setText(
                        if (data.displayableRegion.isNotEmpty()) {
                            "${data.displayableRegion} (+${data.code})"
                        } else {
                            ""
                        }
                    )
            }

            else -> {
                val binding = f.binding!!
                // Uses the same DateFormats pattern that opening the picker parses, read at UTC as the
                // picker's midnight is, so the value round-trips. A null selection throws.
                val date = DateFormats.dateFormat().apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date((selection as Long?)!!))
                binding.nameField.setText(date)
            }
        }
    }
}
