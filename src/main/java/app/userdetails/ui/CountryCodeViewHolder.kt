/*
 * Holds a bound country-code row, with the binding's root as its item view.
 */
package app.userdetails.ui

import androidx.recyclerview.widget.RecyclerView
import app.process.CountryCodeItemBinding

class CountryCodeViewHolder(val binding: CountryCodeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
