/*
 * Builds a fixed-height dashboard row with an icon, a title and a material switch. The constructor
 * finds the children, stores them in views and applies the title and icon from XML attributes when
 * present. setItemChecked sets the switch from code and raises the silent flag while doing so;
 * switch changes reach callers through a CheckChangeForwarder, and row clicks go to the listener
 * set with setOnClickListener.
 */
package com.elvalin.magic.view.me

import app.account.CheckChangeForwarder
import app.magic.activity.ThemeAttributes
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.R
import com.google.android.material.switchmaterial.SwitchMaterial
import app.mothership.data.FragmentBinding
import app.ui.util.UiUtils

class DashboardCheckItem(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val views: FragmentBinding

    /**
     * True only while setItemChecked changes the switch, or when a caller sets it. It is exposed
     * as a plain JVM field, and setSilent writes the same value.
     */
    @JvmField
    var silent = false

    init {
        LayoutInflater.from(context).inflate(R.layout.dashboard_check_item_merged, this)

        val iconView =
            UiUtils.findChildViewById(this, R.id.dashboardItemImageIcon) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardItemImageIcon)
                )
        val switchView =
            UiUtils.findChildViewById(this, R.id.dashboardCheckItemSwitchSwitch) as SwitchMaterial?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardCheckItemSwitchSwitch)
                )
        val titleView =
            UiUtils.findChildViewById(this, R.id.dashboardItemTextTitle) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.dashboardItemTextTitle)
                )

        val holder = FragmentBinding()
        holder.icon = iconView
        holder.switchView = switchView
        holder.titleView = titleView
        views = holder

        if (attrs != null) {
            setAttrs(attrs)
        }
    }

    @SuppressLint("CustomViewStyleable")
    private fun setAttrs(attrs: AttributeSet) {
        // Index 4 gives the title, which is empty when unset, and index 3 gives the icon, which is
        // null when unset.
        val a = context.obtainStyledAttributes(attrs, ThemeAttributes.fiveAttrs)

        val title = a.getString(4) ?: ""
        val icon = a.getDrawable(3)

        (views.titleView as TextView).text = title
        (views.icon as ImageView).setImageDrawable(icon)

        a.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to EXACTLY R.dimen.dashboardItemHeight whatever the parent asks; width
        // passes through.
        val height = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(R.dimen.dashboardItemHeight),
            MeasureSpec.EXACTLY
        )

        super.onMeasure(widthMeasureSpec, height)
    }

    fun setItemChecked(isCheck: Boolean) {
        // Setting isChecked calls the switch's listener synchronously when the state changes, so
        // silent is true during that call and false again after it.
        silent = true
        (views.switchView as SwitchMaterial).isChecked = isCheck
        silent = false
    }

    /**
     * The listener is wrapped together with a reference to this item; passing null still installs
     * a wrapper, around a null listener.
     */
    fun setOnCheckedChangeListener(l: CompoundButton.OnCheckedChangeListener?) {
        (views.switchView as SwitchMaterial).setOnCheckedChangeListener(CheckChangeForwarder(this, l))
    }

    // The whole row takes the click, not the switch itself
    override fun setOnClickListener(l: OnClickListener?) {
        (views.switchView as SwitchMaterial).isClickable = false

        // The switch is made unclickable even when l is null, so a tap no longer toggles it
        // directly.
        super.setOnClickListener(l)
    }

    fun setSilent(silent: Boolean) {
        this.silent = silent
    }
}
