package app.nav.action

// The app's base screen under the name this package's screens extend: the same class as app.di.BaseScreenFragment.
typealias BaseFragment = app.di.BaseScreenFragment
