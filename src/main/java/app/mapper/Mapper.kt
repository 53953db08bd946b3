package app.mapper

/** Maps one model to another (the in-app message and button action mappers). */
interface Mapper<I, O> {
    fun map(input: I): O
}
