package app.binding

import androidx.recyclerview.widget.RecyclerView

/** The search screen's results list (the binding's variableType slot), as the learn search names it. */
val FragmentSearchBinding.recyclerView: RecyclerView get() = variableType
