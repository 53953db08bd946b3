/*
 * Lists the available stores as rows and reports the user's confirm or cancel choice to analytics.
 * onCreateView makes the fragment's view a RecyclerView, built from the view model's
 * storeCountries and storeCities lists read side by side, and marks the stored location as
 * selected. The adapter's click handler wraps a reference named confirmStoreUpdateCognito. The
 * dialog, bottom sheet and sheet callback fields are torn down in onDestroyView before the base
 * class runs.
 */
package com.elvalin.magic.view

import T1.v_2
import app.model2.AlignmentPosition
import app.model2.BridgeMethod
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseScreenFragment
import com.elvalin.magic.R
import app.prefs.sync.StoreLocationData
import analytics.schema.EventSchemas
import app.holder.ValueHolder
import i.h_2
import kotlin.jvm.internal.L_2
import kotlinx.coroutines.launch
import logging.AppLogger
import app.dispatch3.CaseDispatchFunction
import app.model.RegionResolver
import schemas.SchemaPayload
import app.click.StoreSelectorLambda
import screenactions.ThemeSettingsHolder
import sheets.BottomSheetHost
import app.bridge3.TypedDelegate
import app.recycler.LinearSpacingDecoration
import storelist.StoreListAdapter
import app.profile.StoreLocationFetcher
import app.profile.StoreLocationViewModel
import usecases.PreDrawAction
import app.dispatch.QuestionUseCase

class StoreSelectorFragment(factoryProducer: (() -> ViewModelProvider.Factory)? = null) : BaseScreenFragment() {
    var binding: TypedDelegate? = null
    var dialog: h_2? = null
    var bottomSheet: BottomSheetHost? = null
    var bottomSheetCallback: ThemeSettingsHolder? = null

    /**
     * The view model is created on first read of viewModel. A factoryProducer passed to the
     * constructor replaces the default factory, while the store and creation extras always come
     * from StoreSelectorLambda.
     */
    val viewModelLazy = ViewModelLazy(
        StoreLocationViewModel::class,
        { StoreSelectorLambda(this, 0)() as androidx.lifecycle.ViewModelStore },
        factoryProducer ?: { StoreSelectorLambda(this, 2)() as ViewModelProvider.Factory },
        { StoreSelectorLambda(this, 1)() as androidx.lifecycle.viewmodel.CreationExtras }
    )

    val adapter: StoreListAdapter

    /**
     * The adapter and its click handler are built when the fragment is constructed, so the same
     * adapter is reused each time the view is recreated.
     */
    init {
        val confirmStore = CaseDispatchFunction(
            1, this, StoreSelectorFragment::class.java, "confirmStoreUpdateCognito",
            "confirmStoreUpdateCognito(Lcom/elvalin/magic/data/StoreLocationData;)V", 0, 1
        )
        val storeAdapter = StoreListAdapter(2131559176, QuestionUseCase(this))
        storeAdapter.clickHandler = ValueHolder(confirmStore)
        adapter = storeAdapter
    }

    val viewModel: StoreLocationViewModel
        get() = viewModelLazy.value

    /**
     * Names are derived from the store. For country "DE", store code "12" and confirmed true, the
     * action is "store_selector.confirmed", the value "DE_12" and the content name "DE_12
     * store_selector". Tracking is skipped when analyticsProvider or its tracker is null.
     */
    fun trackStoreSelection(storeLocation: StoreLocationData, confirmed: Boolean) {
        val confirmAction = "store_selector.${if (confirmed) "confirmed" else "cancelled"}"
        val value = "${storeLocation.countryCodeAlpha2}_${storeLocation.storeCode}"
        val contentName = "$value store_selector"
        val contents = arrayListOf<SchemaPayload>(
            EventSchemas.featureContext("alert_dialog", "modal", AlignmentPosition.CENTRE.position),
            EventSchemas.contentContext(value, contentName, "store_selector", false)
        )
        (analyticsProvider as app.analytics.AnalyticsProvider?)?.tracker?.track(
            confirmAction,
            BridgeMethod.ONCLICK.method,
            schemaList = contents,
            lifecycleOwner = viewLifecycleOwner
        )
        AppLogger.tree.debug(
            "logStoreSelectorEvent: ==> $confirmAction || ContentID ==> $value :: ContentName ==> $contentName "
        )
    }

    override val screenCategory: String get() {
        return "account"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558835, container, false) ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        // The inflated root is itself the RecyclerView, so it fills both fields of the binding.
        this.binding = TypedDelegate(recyclerView, recyclerView)
        val manager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter

        val viewModel = viewModel
        // Filled by the launched coroutine with the currently stored location, if any
        val selectedStore = L_2(0)
        viewModel.viewModelScope.launch { StoreLocationFetcher(selectedStore, viewModel) }
        val storeCountries = viewModel.storeCountries
        // storeCountries and storeCities are read by the same index, so storeCities needs at least
        // as many entries as storeCountries. Each city code becomes a store label through
        // RegionResolver.fromCode.
        val stores = ArrayList<StoreLocationData>(storeCountries.size)
        var index = 0
        for (country in storeCountries) {
            val nextIndex = index + 1
            val city = viewModel.storeCities[index]
            val storeLabel = RegionResolver.fromCode(city)
            val selected = selectedStore.a as StoreLocationData?
            val isSelected = selected != null && selected.storeCode === storeLabel && selected.countryCodeAlpha2 == country
            stores.add(StoreLocationData(country!!, storeLabel, isSelected))
            index = nextIndex
        }

        // Rows are spaced by the guideline16 dimension, converted to pixels.
        val spacing = recyclerView.context.resources.getDimensionPixelSize(R.dimen.guideline16)
        recyclerView.addItemDecoration(LinearSpacingDecoration(spacing, 1))
        adapter.submitList(stores)
        v_2.a(recyclerView, PreDrawAction(recyclerView, stores, recyclerView, manager, 6))
        // No arguments gives true. A bundle without the "shouldRestart" key reads as false,
        // because getBoolean returns false for a missing key, so the result is false.
        this.viewModel.shouldRestartApp = arguments?.getBoolean("shouldRestart") != false

        return binding!!.delegate as RecyclerView
    }

    /**
     * Each step is skipped when its field is null. The sheet callback is removed before the
     * references are dropped, and all of this runs before the base teardown.
     */
    override fun onDestroyView() {
        bottomSheetCallback?.let { callback -> bottomSheet?.callbacks?.remove(callback) }
        bottomSheetCallback = null
        bottomSheet = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
