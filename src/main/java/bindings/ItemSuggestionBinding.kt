package bindings

import android.widget.TextView

/**
 * View binding of item_suggestion, whose root is the suggestion's text view.
 */
class ItemSuggestionBinding(val root: TextView, val suggestionText: TextView)
