package app.theme

import screen.FragmentViewModelHolder

/** The web screen and view model the live-shopping messages are handed to. */
typealias ThemeSettings = FragmentViewModelHolder
