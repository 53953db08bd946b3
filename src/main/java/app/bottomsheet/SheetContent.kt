package app.bottomsheet

/** What an account bottom sheet shows: its navigation graph (account.navigation.Destination). */
typealias SheetContent = account.navigation.Destination
