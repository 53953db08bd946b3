package util

/** A URI path segment names [segment] when the two are equal ignoring case ("Shop" names "shop"). */
fun String.matchesSegment(segment: String): Boolean = equals(segment, ignoreCase = true)
