package app.home.layout

/** How a home product group is laid out; NONE when the content names no layout. */
enum class LayoutType {
    NONE,
    GRID,
    CAROUSEL,
}
