// Stands in for appcompat's widget interfaces under the obfuscated names app.keyset.h1 (MenuItemHoverListener:
// j onItemHoverExit, o onItemHoverEnter, each with the menu and the item), F0_2 and Y_2 (two listener
// types app.media2.VideoTracker declares without calling a member of).
@file:Suppress("ClassName")

package app.keyset

interface h1 {
    fun j(runnable: n.l_2, obj: n.n_2)

    fun o(runnable: n.l_2, obj: n.n_2)
}

interface F0_2

interface Y_2
