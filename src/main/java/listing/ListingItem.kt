package listing

/** A listing entry as its click semantics describe it: [label] is the click action's label. */
class ListingItem(val label: String?)
