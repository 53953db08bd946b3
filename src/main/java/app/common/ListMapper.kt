package app.common

/** The app's list mapper (mapping.ListMapper), as this package's files name it. */
typealias ListMapper<I, O> = mapping.ListMapper<I, O>
