/*
 * A toolbar that republishes its title and its title text size through titleLiveData and
 * titleSizeData. The size comes from the title text appearance found in the toolbar style at
 * construction, and again whenever u is called with a style resource.
 */
package com.elvalin.magic.view.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.c0_2
import com.elvalin.magic.R
import h.a_2

@SuppressLint("CustomViewStyleable")
class TitleObservableToolbar : Toolbar {

    /**
     * Initialised after the superclass constructor, so it starts from any title that constructor
     * already set.
     */
    val titleLiveData = c0_2(title)
    val titleSizeData = c0_2(0f)

    constructor(
        context: Context,
        attrSet: AttributeSet
    ) : super(
        context,
        attrSet,
        0
    ) {
        context.obtainStyledAttributes(
            attrSet, a_2.z,
            R.attr.toolbarStyle,
            0
        ).apply {
            // getResourceId returns 0 when the attribute at index 28 is unset, and in that case
            // titleSizeData keeps 0f.
            val textAppearance = getResourceId(28, 0)
            if (textAppearance != 0) {
                context.obtainStyledAttributes(textAppearance, a_2.y).apply {
                    titleSizeData.k(getDimension(0, 0f))
                    recycle()
                }
            }
            recycle()
        }

    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Toolbar's constructor can call setTitle before this class's fields are initialised, so
        // titleLiveData may still be null here despite its type.
        titleLiveData?.k(title)
    }

    override fun u(context: Context?, resId: Int) {
        super.u(context, resId)
        context?.obtainStyledAttributes(resId, a_2.y)?.apply {
            val titleSize = getDimension(0, 0f)
            titleSizeData.k(titleSize)
            recycle()
        }
    }
}
