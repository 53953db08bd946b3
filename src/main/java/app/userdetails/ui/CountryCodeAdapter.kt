/*
 * Lists country calling codes in a RecyclerView, grouped under section titles taken from each
 * item's type. Rows are bound from dataSet by position. A title shows only where an item's type
 * differs from the one before, so dataSet must be ordered by type for each section to get a single
 * heading. Row clicks go to DispatchingClickListener with this adapter and the row's item, and
 * onCreateViewHolder looks up each child view of the inflated row before building the binding.
 */
package app.userdetails.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.click.DispatchingClickListener
import app.process.CountryCodeItemBinding
import app.ui.util.UiUtils
import com.elvalin.magic.view.me.userdetails.SelectCountryCodeFragment
import com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel

class CountryCodeAdapter(
    val dataSet: List<SelectCountryCodeViewModel.CountryCode>
) : RecyclerView.Adapter<CountryCodeViewHolder>(), CountryCodeSelectionListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: SelectCountryCodeFragment

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        val item = dataSet[position]

        // Set on every bind, since a recycled holder would otherwise keep dispatching the item it
        // showed before.
        holder.itemView.setOnClickListener(DispatchingClickListener(6, this, item))

        holder.binding.apply {
            cTitle.text = item.type
            // Reset first so a recycled row does not keep a title, and INVISIBLE keeps its space.
            // Example: types A, A, B show titles at positions 0 and 2 only.
            cTitle.visibility = View.INVISIBLE

            // The section title is shown only on the first item of each type
            if (position > 0) {
                if (dataSet[position - 1].type != item.type) {
                    cTitle.visibility = View.VISIBLE
                }
            } else {
                cTitle.visibility = View.VISIBLE
            }

            cNumberText.text = "+${item.code}"
            cNameText.text = item.name
            cCheck.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryCodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131559162, parent, false)
        // missingId tracks the view being looked up, so the exception names the first child not
        // found. For example, if the first TextView lookup fails, the message names the resource
        // of 2131363082.
        var missingId = 2131362646
        val checkView = UiUtils.findChildViewById<ImageView>(view, 2131362646)
        if (checkView != null) {
            missingId = 2131363082
            val firstTextView = UiUtils.findChildViewById<TextView>(view, 2131363082)
            if (firstTextView != null) {
                missingId = 2131363083
                val secondTextView = UiUtils.findChildViewById<TextView>(view, 2131363083)
                if (secondTextView != null) {
                    missingId = 2131363115
                    val thirdTextView = UiUtils.findChildViewById<TextView>(view, 2131363115)
                    if (thirdTextView != null) {
                        return CountryCodeViewHolder(
                            CountryCodeItemBinding(
                                view as ConstraintLayout,
                                checkView,
                                firstTextView,
                                secondTextView,
                                thirdTextView
                            )
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
