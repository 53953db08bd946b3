package app.di

// Scope interfaces of the app's hand-written component (app/di): the component of each scope
// implements them, and readers cast the component they are handed to the one they need.

interface ApplicationInjector

interface FragmentInjector

interface DialogFragmentInjector

interface ScreenHostInjector

/** The application's component makes each activity's component (Hilt's activity component builder). */
interface ActivityComponentFactory {
    fun activityComponent(activity: BaseActivity): Any
}

/** An activity's component makes the components of the fragments it hosts. */
interface FragmentComponentFactory {
    fun fragmentComponent(fragment: androidx.fragment.app.Fragment): Any
}

/** A fragment component fills the members every [BaseScreenFragment] has. */
interface ScreenMembersInjector {
    fun injectScreen(fragment: BaseScreenFragment)
}

/**
 * A component that makes the view models its screens ask for by class (the rest go to [delegate],
 * the screen's own default factory).
 */
interface ViewModelFactoryOwner {
    fun viewModelFactory(delegate: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory
}
