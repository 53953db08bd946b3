package app.navigation

/** Navigation that goes only where the current destination knows the action (app.navigation2.NavigationHelper). */
typealias SafeNavigation = app.navigation2.NavigationHelper
