package com.elvalin.magic.databinding

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * View binding of res/layout/fragment_content_toolbar.xml: the content page with a collapsing
 * toolbar above its compose content.
 */
class FragmentContentToolbarBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val appbar: AppBarLayout,
    @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    @JvmField val composeView: ComposeView,
    @JvmField val toolbar: Toolbar,
) {
    /** The header's collapsing app bar (the app bar layout). */
    val collapsingLayout: AppBarLayout
        get() = appbar
}
