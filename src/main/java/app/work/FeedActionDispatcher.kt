package app.work

/** The fragment helpers (findNavController) under the name the account dashboard's binding calls them by. */
typealias FeedActionDispatcher = FragmentAccess
