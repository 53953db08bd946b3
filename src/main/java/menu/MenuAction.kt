package menu

/** A toolbar menu entry: its item id, its place among the entries and its title. */
data class MenuAction(val id: Int, val order: Int, val titleResource: Int)
