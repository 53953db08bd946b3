package android.support.v4.media

/** The obfuscated name under which the card data models reach [TypedParcelableCreator]. */
typealias c_2 = TypedParcelableCreator
