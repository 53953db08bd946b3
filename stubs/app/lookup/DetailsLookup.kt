// Stands in for an androidx.recyclerview.selection.ItemDetailsLookup (not served here) over the date
// picker; pointer events are not driven under Robolectric, so it only holds its list.
package app.lookup

import androidx.recyclerview.widget.RecyclerView

class DetailsLookup(@JvmField val recyclerView: RecyclerView)
