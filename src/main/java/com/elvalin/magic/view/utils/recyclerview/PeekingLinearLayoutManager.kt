/*
 * A LinearLayoutManager that sizes every child layout params it creates to peekFactor of the
 * RecyclerView's inner length along the scroll axis, so part of the next item shows beside the
 * current one. All three generate overrides route through applyPeekSize, and the cross-axis
 * dimension keeps whatever the superclass set.
 */
package com.elvalin.magic.view.utils.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PeekingLinearLayoutManager : LinearLayoutManager {

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val peekFactor = 0.9f

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val default = super.generateDefaultLayoutParams()
        applyPeekSize(default)
        return default
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val default = super.generateLayoutParams(lp)
        applyPeekSize(default)
        return default
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val default = super.generateLayoutParams(c, attrs)
        applyPeekSize(default)
        return default
    }

    /**
     * Uses the manager's current width or height minus padding. For example, a width of 1000 with
     * 50 padding on each side gives (1000 - 100) * 0.9 = 810 pixels, and toInt truncates any
     * fraction.
     */
    fun applyPeekSize(layoutParams: RecyclerView.LayoutParams) {
        val peek = peekFactor
        when (orientation) {
            HORIZONTAL -> {
                layoutParams.width = ((width - paddingStart - paddingEnd) * peek).toInt()
            }
            VERTICAL -> {
                layoutParams.height = ((height - paddingTop - paddingBottom) * peek).toInt()
            }
        }
    }
}
