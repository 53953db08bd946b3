package app.mapping

/** A mapper of untyped values (the app's Mapper with Any? in and out). */
typealias ValueMapper = app.mapper.Mapper<Any?, Any?>
