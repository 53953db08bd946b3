package com.elvalin.magic.view.me

import android.view.View

/** The views of a plain dashboard row: the row itself ([root]), its arrow, icon and title. */
class DashboardItemViews(
    @JvmField val root: View,
    @JvmField val arrow: View,
    @JvmField val icon: View,
    @JvmField val titleView: View,
)
