// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper under the name the onboarding
// pages import it by (hilt.HiltContextWrapper).
package hilt

typealias HiltContextWrapper = dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
