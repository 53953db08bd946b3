package storeselector

/** An item whose tap runs [onClick] (ClickRouter's default action); null does nothing. */
interface ClickableItem {
    val onClick: (() -> Any?)?
}
