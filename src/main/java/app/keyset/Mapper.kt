package app.keyset

/** The app's one mapper interface (app.mapper.Mapper) over untyped values, as this package's files use it. */
typealias Mapper = app.mapper.Mapper<Any?, Any?>
