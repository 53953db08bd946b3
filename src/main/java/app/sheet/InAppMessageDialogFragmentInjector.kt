package app.sheet

/** The fragment component's side that fills [InAppMessageDialogFragment] (its Braze config helper). */
interface InAppMessageDialogFragmentInjector
