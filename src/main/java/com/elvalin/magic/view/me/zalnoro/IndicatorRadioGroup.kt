package com.elvalin.magic.view.me.zalnoro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.zalnoro.loading.ChildHierarchyListener
import app.zalnoro.loading.CheckableView
import app.zalnoro.loading.IndicatorRadioGroupHolder
import app.zalnoro.loading.OnItemSelectedListener

/**
 * A constraint layout with a few listeners that mimic radio group behaviour for its
 * [CheckableView] children.
 */
class IndicatorRadioGroup(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /** Id of the currently checked child, or `-1` when no child is checked. */
    @IdRes
    var checkedId = -1
        /**
         * From outside, this changes only through applyCheckedId.
         */
        private set

    /** Set while the group itself changes the checked state of a child. */
    var checkingInProgress = false
    @JvmField
    var checkedChangeListener: OnItemSelectedListener? = null
    val childCheckListener =
        IndicatorRadioGroupHolder(this)
    private val hierarchyListener = ChildHierarchyListener(this)

    init {
        // The super call is needed because the override below only stores a delegate and installs
        // nothing.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is CheckableView) {
            // A checked child unchecks the previously checked one.
            if (child.isChecked) {
                checkingInProgress = true
                // -1 means nothing is checked yet, so there is nothing to uncheck.
                if (checkedId != -1) {
                    findViewById<View?>(checkedId).let {
                        if (it != null && it is CheckableView) {
                            it.isChecked = false
                        }
                    }
                }
                checkingInProgress = false
                // The last checked child added wins: adding two checked children leaves only the
                // second one checked.
                checkedId = child.id
            }
        }
        // checkedId is updated before super.addView, so the hierarchy listener already sees the
        // new id.
        super.addView(child, index, params)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs once all inflated children exist, so the view for checkedId can be found.
        if (checkedId != -1) {
            checkingInProgress = true
            findViewById<View?>(checkedId).let {
                if (it != null && it is CheckableView) {
                    it.isChecked = true
                }
            }
            checkingInProgress = false
            checkedId = checkedId
        }
    }

    @JvmName("setCheckedChangeListenerOf") // the property's own setter has the JVM name setCheckedChangeListener
    fun setCheckedChangeListener(checkedChangeListener: OnItemSelectedListener) {
        this.checkedChangeListener = checkedChangeListener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Children are enabled and disabled together with the group.
        children.forEach { it.isEnabled = enabled }
    }

    /**
     * Kotlin sets hierarchyListener only after the superclass constructor returns, so a call made
     * during that constructor would find it null.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // The user listener is delegated to our pass-through listener.
        @Suppress("SENSELESS_COMPARISON")
        if (hierarchyListener != null) {
            hierarchyListener.mDelegate = listener
        }
    }

    /** Records [id] as the checked child's id. */
    fun applyCheckedId(id: Int) = applyCheckedId(this, id)

    companion object {
        @JvmStatic
        fun applyCheckedId(RadioGroupRadioIndicator: IndicatorRadioGroup, id: Int) {
            RadioGroupRadioIndicator.checkedId = id
        }
    }

    /** A listener told this group and the picked child's id each time a child is picked. */
    fun setCheckedChangeListener(listener: (IndicatorRadioGroup, Int) -> Unit) {
        setCheckedChangeListener(OnItemSelectedListener { item -> listener(this, item.id) })
    }
}
