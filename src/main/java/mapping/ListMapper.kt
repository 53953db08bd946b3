package mapping

/** Maps every element of a list with [mapper]; a missing list maps to an empty one. */
open class ListMapper<I, O>(@JvmField val mapper: Mapper<I, O>) : Mapper<List<I>?, List<O>> {
    override fun map(input: List<I>?): List<O> = input.orEmpty().map { mapper.map(it) }

    fun mapAll(input: List<I>?): List<O> = map(input)

    fun mapList(input: List<I>?): List<O> = map(input)
}
