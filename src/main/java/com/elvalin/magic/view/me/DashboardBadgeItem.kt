/*
 * Builds a fixed-height dashboard row with an icon, a title and a numeric badge, inflating its
 * layout into itself. The constructor finds the three children and stores them in views as first
 * badge, second icon, third title. It then builds a filled badge Drawable from a ShapeSpec and,
 * when XML attributes are given, lets setAttrs fill in the title, icon and badge count. setBadge
 * can change the count later, and onMeasure pins the height to a dimension resource.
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
import compat.AnchorController
import compat.ClientSettings
import compat.CornerTreatment
import app.compat.PlatformAdapter
import compat.ShapeSpec
import content.ColorCompat
import app.imageloading.ImageRequestHandler
import app.ui.util.UiUtils

class DashboardBadgeItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val badgeBackground: ClientSettings

    val views: ImageRequestHandler

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_badge_item_merged, this)

        // Each required child is looked up under this view, and a missing one throws
        // NullPointerException naming its resource ID, so a layout without it fails at
        // construction.
        val badgeView =
            UiUtils.findChildViewById(this, R.id.dashboardBadgeItemTextBadge) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardBadgeItemTextBadge)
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

        // Slot order matters: setAttrs and setBadge cast first to the badge TextView, second to
        // the icon ImageView and third to the title TextView.
        val holder = ImageRequestHandler()
        holder.first = badgeView
        holder.second = iconView
        holder.third = titleView
        views = holder

        val topLeftCorner = CornerTreatment()
        val topRightCorner = CornerTreatment()
        val bottomRightCorner = CornerTreatment()
        val bottomLeftCorner = CornerTreatment()
        val topLeftEdge = PlatformAdapter(0)
        val topRightEdge = PlatformAdapter(0)
        val bottomRightEdge = PlatformAdapter(0)
        val bottomLeftEdge = PlatformAdapter(0)
        // All four corners share one size instance
        val cornerSize = AnchorController(1f)

        val shape = ShapeSpec(0)
        shape.topLeftCorner = topLeftCorner
        shape.topRightCorner = topRightCorner
        shape.bottomRightCorner = bottomRightCorner
        shape.bottomLeftCorner = bottomLeftCorner
        shape.topLeftCornerSize = cornerSize
        shape.topRightCornerSize = cornerSize
        shape.bottomRightCornerSize = cornerSize
        shape.bottomLeftCornerSize = cornerSize
        shape.topLeftEdge = topLeftEdge
        shape.topRightEdge = topRightEdge
        shape.bottomRightEdge = bottomRightEdge
        shape.bottomLeftEdge = bottomLeftEdge

        // badgeBackground and views are both assigned before setAttrs runs below, because setAttrs
        // reads both.
        badgeBackground = ClientSettings(shape)

        badgeBackground.setFillColor(
            ColorCompat.getColor(
                context,
                R.color.badge_background
            )
        )

        // Only with attrs does the badge view receive badgeBackground; a view built with null
        // attrs keeps whatever background its layout sets.
        if (attrs != null) {
            setAttrs(attrs)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setAttrs(attrs: AttributeSet) {
        // Entries are read by index into ThemeAttributes.fiveAttrs: 0 is the badge count (default
        // 0), 4 the title and 3 the icon.
        val a = context.obtainStyledAttributes(attrs, ThemeAttributes.fiveAttrs)

        val badge = a.getInteger(0, 0)
        // An unset title becomes an empty string, and an unset icon is null, which clears the
        // image.
        val title = a.getString(4) ?: ""
        val icon = a.getDrawable(3)

        (views.third as TextView).text = title
        (views.second as ImageView).setImageDrawable(icon)
        (views.first as TextView).background = badgeBackground

        setBadge(badge)

        // The TypedArray must not be read after recycle, so this stays after every read.
        a.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored: height is always EXACTLY
        // R.dimen.dashboardItemHeight, while the width spec passes through unchanged.
        val height = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(R.dimen.dashboardItemHeight),
            MeasureSpec.EXACTLY
        )

        super.onMeasure(widthMeasureSpec, height)
    }

    fun setBadge(number: Int) {
        val badgeView = views.first as TextView
        // Only positive counts show: setBadge(3) shows the text "3", while 0 or -1 hides the view
        // with GONE, so it takes no space, and clears its text.
        badgeView.visibility = if (number > 0) VISIBLE else GONE
        badgeView.text = if (number > 0) number.toString() else null
    }
}
