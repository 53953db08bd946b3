package tracking

/** Where on the screen a tracked list sits, as the tracking schemas name it. */
enum class ListPosition(val position: String) {
    MAIN("main"),
}
