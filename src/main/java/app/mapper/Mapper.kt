package app.mapper

/**
 * Maps one model to another. An implementation overrides one of [map], [apply] or [invoke] (the
 * mappers name it differently); the other two lead to it.
 */
interface Mapper<I, O> {
    fun map(input: I): O = apply(input)

    fun apply(input: I): O = invoke(input)

    operator fun invoke(input: I): O = map(input)
}
