package app.account

/** The entry the account (Me) screen's component offers: its base injects the screen through it. */
interface MeMainFragmentInjector
