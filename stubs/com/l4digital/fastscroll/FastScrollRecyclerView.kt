// Stands in for L4 Digital's FastScroll library (com.l4digital.fastscroll.FastScrollRecyclerView): a RecyclerView
// with a draggable fast-scroll bubble; here a plain RecyclerView (the bubble is drawing only).
package com.l4digital.fastscroll

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr)
