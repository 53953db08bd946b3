package bridge

import screen.FragmentViewModelHolder

/** The web screen and view model the shop bridge reports to. */
typealias WebBridgeListener = FragmentViewModelHolder
