package app.ui3

/** The HTTP Authorization value for this token: "Bearer abc" for "abc". */
fun String.toBearerHeader(): String = "Bearer $this"
