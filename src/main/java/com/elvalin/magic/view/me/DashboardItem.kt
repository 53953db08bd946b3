/*
 * Builds a fixed-height dashboard row with an icon, a title and a trailing arrow image, inflating
 * its layout into itself. The constructor looks up the three children and wraps them, with the row
 * as root, in a ProductListingBinding. It then applies the title, icon and arrow from XML
 * attributes when present.
 */
package com.elvalin.magic.view.me

import app.magic.activity.ThemeAttributes
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.R
import com.elvalin.magic.view.me.DashboardItemViews as ProductListingBinding
import app.ui.util.UiUtils

class DashboardItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val views: ProductListingBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_item_merged, this)

        // A missing child throws NullPointerException naming its resource ID, so the layout must
        // keep all three IDs.
        val arrowView =
            UiUtils.findChildViewById(this, R.id.dashboardItemImageArrow) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardItemImageArrow)
                )
        val iconView =
            UiUtils.findChildViewById(this, R.id.dashboardItemImageIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardItemImageIcon)
                )
        val titleView =
            UiUtils.findChildViewById(this, R.id.dashboardItemTextTitle) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardItemTextTitle)
                )

        // views is assigned before setAttrs runs, because setAttrs reads titleView, icon and arrow
        // from it.
        views = ProductListingBinding(
            this,
            arrowView,
            iconView,
            titleView
        )

        if (attrs != null) {
            setAttrs(attrs)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setAttrs(attrs: AttributeSet) {
        // Entries are read by index: 4 is the title, empty when unset; 3 is the icon and 2 the
        // arrow, where an unset drawable is null and clears the image.
        val a = context.obtainStyledAttributes(attrs, ThemeAttributes.fiveAttrs)

        val title = a.getString(4) ?: ""
        val icon = a.getDrawable(3)
        val arrow = a.getDrawable(2)

        (views.titleView as TextView).text = title
        (views.icon as ImageView).setImageDrawable(icon)
        (views.arrow as ImageView).setImageDrawable(arrow)

        a.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always EXACTLY R.dimen.dashboardItemHeight; only the width spec comes from the
        // parent.
        val height = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(R.dimen.dashboardItemHeight),
            MeasureSpec.EXACTLY
        )

        super.onMeasure(widthMeasureSpec, height)
    }
}
