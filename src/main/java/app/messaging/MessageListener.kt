package app.messaging

import screen.FragmentViewModelHolder

/** The web screen and view model the page's messages are handed to. */
typealias MessageListener = FragmentViewModelHolder
