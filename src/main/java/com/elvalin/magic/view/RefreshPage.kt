/*
 * A ConstraintLayout that inflates the refresh content layout into itself and lets callers attach
 * a click listener to its button. The inflated root is added as a child before the binding is
 * built from it.
 */
package com.elvalin.magic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalin.magic.R
import com.google.android.gms.internal.measurement.P1_2

class RefreshPage(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context, attrs
) {
    val binding: P1_2

    init {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so the root is added only once, by the explicit addView below.
        val rootView: View = layoutInflater.inflate(R.layout.refresh_content_view, this, false)
        addView(rootView)
        binding = P1_2.d(rootView)
    }

    /**
     * Passing null clears the button's listener.
     */
    fun setOnRefreshListener(listener: View.OnClickListener?) {
        (binding.a_3 as Button).setOnClickListener(listener)
    }
}
