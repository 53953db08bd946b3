// Stands in for two Compose foundation layout values under their obfuscated names F.d0_2 and F.l_2, as the
// item list (lists.ItemLists.ItemList) takes them in the places of LazyColumn's content padding and
// vertical arrangement; nothing of them is read here (no layout runs).
@file:Suppress("ClassName")

package F

interface d0_2

interface l_2
