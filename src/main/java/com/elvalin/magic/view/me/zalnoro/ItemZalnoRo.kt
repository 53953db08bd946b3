/*
 * Builds a fixed-height profile row from item_beauty_profile, with an icon, a label, a large label
 * and a lock image. Its XML attributes fill the texts and icon once at inflation, and the setters
 * later change the icon, label and lock visibility through the kept binding. The large label is
 * not kept, so only XML sets it. Clicks pass through ClickListenerWrapper.
 */
package com.elvalin.magic.view.me.zalnoro

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.coordinator.ItemZalnoRoBinding
import app.magic.activity.ThemeAttributes
import app.tasks.ClickListenerWrapper
import app.ui.util.UiUtils
import com.elvalin.magic.R

class ItemZalnoRo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ItemZalnoRoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_beauty_profile, this)
        val icon = UiUtils.findChildViewById(this, 2131362643) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362643))
        val lock = UiUtils.findChildViewById(this, 2131362650) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362650))
        val label = UiUtils.findChildViewById(this, 2131363095) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363095))
        val largeLabel = UiUtils.findChildViewById(this, 2131363114) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363114))
        // Only icon, lock and label go into the binding, and the setters below cast them back to
        // their view types.
        val binding = ItemZalnoRoBinding()
        binding.icon = icon
        binding.lock = lock
        binding.label = label
        this.binding = binding

        // The indices follow the order of ItemZalnoRoAttr, so reordering that array changes
        // what each read gets. A missing attribute gives null text or a null drawable.
        val array = context.obtainStyledAttributes(attrs, ThemeAttributes.ItemZalnoRoAttr, 0, 0)
        largeLabel.text = array.getString(2)
        icon.setImageDrawable(array.getDrawable(3))
        label.text = array.getString(1)
        // Index 0 turns on a light variant: both texts turn white and the lock is tinted opaque
        // white (argb 255, 255, 255, 255).
        if (array.getBoolean(0, false)) {
            label.setTextColor(context.getColor(R.color.WHITE))
            largeLabel.setTextColor(context.getColor(R.color.WHITE))
            lock.setColorFilter(Color.argb(255, 255, 255, 255))
        }
        // Only the start padding is replaced; top, end and bottom keep what the layout set.
        setPaddingRelative(
            array.resources.getDimensionPixelSize(R.dimen.padding_horizontal_huge),
            paddingTop,
            paddingEnd,
            paddingBottom
        )
        array.recycle()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A null listener is passed on as null rather than wrapped, so clearing the listener still
        // works.
        super.setOnClickListener(if (l == null) null else ClickListenerWrapper(l))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored: the row is always measured exactly size_mega tall,
        // while its width follows the parent.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.size_mega),
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setItemSrc(res: Drawable?) {
        (binding.icon as ImageView).setImageDrawable(res)
    }

    fun setItemBeautyInfo(str: String?) {
        (binding.label as TextView).text = str
    }

    fun setItemBeautyInfoId(@StringRes strRes: Int) {
        (binding.label as TextView).setText(strRes)
    }

    /**
     * The lock shows only when the user is logged out; GONE also frees its space in the layout.
     */
    fun setLoginStatus(isLoggedIn: Boolean) {
        (binding.lock as ImageView).setVisibility(if (isLoggedIn) GONE else VISIBLE)
    }

}
