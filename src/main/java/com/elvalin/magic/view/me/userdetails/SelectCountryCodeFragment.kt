/*
 * Lists selectable country codes in a fast-scroll RecyclerView. At view creation it asks the
 * activity-shared view model to resolve one entry for each region the phone-number library
 * supports. It sorts the entries with a comparator and gives the sorted list to an adapter that
 * also holds this fragment. The recycler is the only required view; if it is missing, creation
 * fails with its resource name.
 */
package com.elvalin.magic.view.me.userdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.di.BaseScreenFragment
import app.holder.ConditionalSurveyMapper
import app.recycler.LinearSpacingDecoration
import app.sorting.SortingComparator
import app.ui.util.UiUtils
import app.userdetails.ui.CountryCodeAdapter
import com.elvalin.magic.R
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel
import com.l4digital.fastscroll.FastScrollRecyclerView

class SelectCountryCodeFragment : BaseScreenFragment() {

    /**
     * This holds the lazy delegate itself, so the view model is resolved on the first read of
     * .value, in onCreateView.
     */
    val viewModel = activityViewModels<SelectCountryCodeViewModel>()

    /**
     * Holds the root and the recycler. It is set once the recycler has been found.
     */
    var binding: ConditionalSurveyMapper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_select_country_code, container, false)

        val recyclerView = UiUtils.findChildViewById(view, R.id.recycler_view) as FastScrollRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view)
            )

        binding = ConditionalSurveyMapper(view as ConstraintLayout, recyclerView)

        recyclerView.let {

            // A default LinearLayoutManager gives a vertical list.
            it.layoutManager = LinearLayoutManager(it.context)

            val countryCodeViewModel = viewModel.value
            // A fresh list is built each time the view is created, with one entry per supported
            // region in the order the set yields them.
            val countryCodes = ArrayList<SelectCountryCodeViewModel.CountryCode>()
            countryCodeViewModel.phoneNumberUtil.supportedRegions.mapIndexed { _, region ->
                countryCodes.add(countryCodeViewModel.resolveCountryCode(region!!))
            }

            // sortedWith is stable, so entries the comparator treats as equal keep their region
            // order.
            val sortedItems = countryCodes.sortedWith(SortingComparator(5))
            val adapter = CountryCodeAdapter(sortedItems)
            // The adapter gets this fragment after construction and before it is attached.
            adapter.fragment = this
            it.adapter = adapter

            // getDimensionPixelSize rounds to whole pixels; for example, 16dp at density 2 gives
            // 32.
            val spacing = it.context.resources.getDimensionPixelSize(R.dimen.padding)

            it.addItemDecoration(
                LinearSpacingDecoration(
                    spacing,
                    1
                )
            )
        }

        return binding!!.root as ConstraintLayout
    }

    override val screenName: String get() = "select_country_code"

    override val screenCategory: String get() = "account"
}
