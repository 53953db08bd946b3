package T9

/** The kinds of learn media (MediaInfo.type's values) the content page tells apart. */
enum class MediaType(val value: String) {
    VIDEO("video"),
    IMAGE("image"),
    TUTORIAL("tutorial"),
}
