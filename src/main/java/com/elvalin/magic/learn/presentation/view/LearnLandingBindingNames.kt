package com.elvalin.magic.learn.presentation.view

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.keyset.KeysetStore
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// The learn landing's view binding is the seven-slot KeysetStore; these are its view names, slot by
// slot: root, app bar, collapsing toolbar, compose view, search overlay, content group, toolbar.

var KeysetStore.root: CoordinatorLayout
    get() = context as CoordinatorLayout
    set(value) { context = value }

var KeysetStore.appBarLayout: AppBarLayout
    get() = keysetName as AppBarLayout
    set(value) { keysetName = value }

var KeysetStore.collapsingToolbar: CollapsingToolbarLayout
    get() = prefFileName as CollapsingToolbarLayout
    set(value) { prefFileName = value }

var KeysetStore.composeView: ComposeView
    get() = masterKeyUri as ComposeView
    set(value) { masterKeyUri = value }

var KeysetStore.searchOverlay: View
    get() = masterAead as View
    set(value) { masterAead = value }

var KeysetStore.group: Group
    get() = keyTemplate as Group
    set(value) { keyTemplate = value }

/** The content group (the search group of the layout). */
val KeysetStore.contentGroup: Group get() = group

var KeysetStore.zToolbar: Toolbar
    get() = keysetManager as Toolbar
    set(value) { keysetManager = value }
