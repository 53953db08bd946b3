/*
 * Inflates the store selector row, checks that its layout holds the expected image and text views,
 * and keeps the store-name text in a binding. A caller must run setup (or bind) before clicks do
 * anything: setup stores a StorePickerParams built from the caller's lifecycle owner, view model,
 * fragment manager and view, and the row's click listener launches that picker. A store the picker
 * reports goes to the caller's action, if one was given.
 */
package com.elvalin.magic.view.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.files.FileStore
import app.picker.StorePickerParams
import app.profile.StoreLocationViewModel
import app.ui.util.UiUtils
import com.elvalin.magic.R

class StoreSelectorItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: FileStore

    /**
     * Null until setup runs; the click listener and storeSelectorPresenter both read it.
     */
    private var pickerParams: StorePickerParams? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_store_selector, this)
        // These lookups still throw even though their results are not kept, so inflation fails at
        // once if the layout lacks any of the four views.
        UiUtils.findChildViewById(this, 2131362654) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362654))
        UiUtils.findChildViewById(this, 2131362655) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362655))
        val storeName = UiUtils.findChildViewById(this, 2131363111) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363111))
        UiUtils.findChildViewById(this, 2131363112) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363112))
        binding = FileStore(3, this, storeName)
    }

    fun setup(
        viewLifecycleOwner: LifecycleOwner,
        storeSelectorViewModel: StoreLocationViewModel,
        fragmentManager: FragmentManager,
        view: View,
        screenType: String,
        action: ((Any?) -> Unit)?
    ) {
        // Wrapping action gives the picker a non-null callback even when action is null; in that
        // case a picked store is dropped.
        val onStoreSelected: (Any?) -> Unit = { store -> action?.invoke(store) }
        pickerParams = StorePickerParams(
            viewLifecycleOwner,
            storeSelectorViewModel,
            fragmentManager,
            view,
            screenType,
            onStoreSelected,
            true
        )
        (binding.root as StoreSelectorItem).setOnClickListener {
            // The field is read at click time, so a later setup call changes which picker the
            // listener launches.
            pickerParams?.launchStorePicker()
        }
    }

    /** [setup] under the name the login screen's scaffold content calls it by. */
    fun bind(
        viewLifecycleOwner: LifecycleOwner,
        storeSelectorViewModel: StoreLocationViewModel,
        fragmentManager: FragmentManager,
        view: View,
        screenType: String,
        action: ((Any?) -> Unit)?
    ) = setup(viewLifecycleOwner, storeSelectorViewModel, fragmentManager, view, screenType, action)

    /** The picker set up by [setup] (throws before the first setup call). */
    val storeSelectorPresenter: StorePickerParams get() = pickerParams!!
}
