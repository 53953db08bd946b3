package app.account.navigation

/**
 * One row of a list of matches (Function4Adapter kind 1, drawn by t0_2.b). Nothing in the code
 * reads a field of it, so it carries none.
 */
class ItemMatchesData
