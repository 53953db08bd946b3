/*
 * Hosts the learn search screen. onCreateView creates a LearnSearchPresenter that inflates the
 * view and holds its binding, while the fragment keeps the adapter and a fragment-scoped
 * SearchViewModel. On pause the first visible list position is stored in the view model, on resume
 * the presenter restores the query, and onDestroyView drops the adapter and unbinds the presenter.
 */
package com.elvalin.magic.learn.presentation.view

import app.recycler.VideoListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.learn.nav.LearnSearchFragmentBase as AnchorController
import app.learn.nav.LearnFragmentCallback
import app.learn.nav.LearnSearchPresenter
import app.learn.viewmodel.SearchViewModel
import app.binding.recyclerView

class LearnSearchFragment : AnchorController() {

    var adapter: VideoListAdapter? = null
    /**
     * Assigned in onCreateView; onDestroyView and onPause use it and would throw if it were never
     * set.
     */
    lateinit var presenter: LearnSearchPresenter
    @get:JvmName("viewModelDelegate")
    private val viewModel: SearchViewModel by viewModels()
    val itemClickListener = LearnFragmentCallback(1, this)

    override val screenName: String get() = "learn_search"
    override val screenCategory: String get() = "learn"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        presenter = LearnSearchPresenter(this)
        return presenter.createView(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        presenter.unbind()
    }

    override fun onPause() {
        super.onPause()
        // Relies on the presenter still being bound; onPause runs before onDestroyView unbinds it.
        val layoutManager = presenter.binding!!.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Only a LinearLayoutManager reports a first visible position; with another manager
            // selectedIndex keeps its previous value.
            viewModel.selectedIndex = layoutManager.findFirstVisibleItemPosition()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.restoreQuery()
    }

    /** The screen's view model (the presenter reads it). */
    @JvmName("viewModelOf") // the delegated property's private getter has the JVM name getViewModel
    fun getViewModel(): SearchViewModel = viewModel
}
