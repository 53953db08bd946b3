package app.account2

/** A marker interface AppInterfaceAdapter carries (no member is called through it). */
interface h_2
