package app.account

/** The entry the change-password screen's component offers: its base injects the screen through it. */
interface ChangePasswordFragmentInjector
