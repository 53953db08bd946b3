package category

/**
 * Listens to the category menu's chips (MenuProductCategory keeps one, set through
 * setToggleItemClickListener); the menu's items are toggled through their own check listeners.
 */
interface ToggleListener
