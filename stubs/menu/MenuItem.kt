// Stand-in for Compose's TextContextMenuItems (foundation.contextmenu): the text menu's items.
package menu

enum class MenuItem { Cut, Copy, Paste, SelectAll }
