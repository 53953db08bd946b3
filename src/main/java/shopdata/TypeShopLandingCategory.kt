package shopdata

/** The kind of a shop landing carousel, which decides where its "view all" leads. */
enum class TypeShopLandingCategory {
    ICONIC_LOOKS,
    COMPLEXION_RECOMMENDATION,
    SKIN_CARE_ROUTINE,
    LISTING_TYPE,
    YOUR_MATCHES,
}
