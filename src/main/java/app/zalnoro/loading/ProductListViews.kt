package app.zalnoro.loading

import app.preferences.ContextHolder

// The product list binding (a ContextHolder made by BeautyProductListFragment.onCreateView from
// the root CoordinatorLayout, the RecyclerView, the ProgressBar and the toolbar include) under the
// names the screen reads its parts by.

/** The layout's root CoordinatorLayout. */
val ContextHolder.owner: Any? get() = rolloutVariant

/** The product RecyclerView. */
val ContextHolder.secondary: Any? get() = parameterKey

/** The included toolbar layout. */
val ContextHolder.slot: Any? get() = templateVersion
