/*
 * Wraps the tutorials list for the UI; equality compares the list's contents.
 */
package app.learn.ui

data class LearnRenteRelUiState (
    val tutorialsList: ArrayList<Any>
)
