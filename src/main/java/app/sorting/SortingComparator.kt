package app.sorting

import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel

/**
 * The app's list orderings, selected by kind. Kind 5 orders the country-code list by country name,
 * so each initial's entries sit together under one section title.
 */
class SortingComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (kind) {
            5 -> (a as SelectCountryCodeViewModel.CountryCode).name.compareTo((b as SelectCountryCodeViewModel.CountryCode).name)
            else -> throw IllegalArgumentException("SortingComparator kind $kind")
        }
}
