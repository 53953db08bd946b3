package app.core

/** The app's one mapper interface (app.mapper.Mapper), as the files of this package name it. */
typealias Mapper<I, O> = app.mapper.Mapper<I, O>
