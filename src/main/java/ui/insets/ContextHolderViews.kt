package ui.insets

import app.di.BaseActivity
import app.preferences.ContextHolder
import androidx.constraintlayout.widget.ConstraintLayout

// The activity form of ContextHolder (ContextHolder(baseActivity, rootView)) under the names the insets
// observer reads: the owning activity and its root layout.

/** The activity the holder was made for. */
val ContextHolder.owner: BaseActivity
    get() = rolloutVariant as BaseActivity

/** The activity's root layout. */
val ContextHolder.secondary: ConstraintLayout
    get() = parameterKey as ConstraintLayout
