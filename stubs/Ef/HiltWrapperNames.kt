// Stands in for Hilt's ViewComponentManager.FragmentContextWrapper under its obfuscated name Ef.j
// (the context a Hilt fragment hands out: its activity's context wrapped with the fragment).
package Ef

typealias j = dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
