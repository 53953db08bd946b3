package app.products

/** The listing page layouts the backend's listing type maps to. */
enum class PageType {
    STANDARD,
    IMMERSIVE,
    MODEL_SHADED,
    MODEL_UNSHADED,
}
