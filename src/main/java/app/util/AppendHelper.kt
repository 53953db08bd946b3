package app.util

/**
 * The data-class hash step the compiled hashCode methods call (a merged helper): the hash so far
 * plus the next field's hash, times the factor, e.g. combine(5, 31, 31) = (31 + 5) * 31.
 */
object AppendHelper {
    @JvmStatic
    fun combine(fieldHash: Int, hashSoFar: Int, factor: Int): Int = (hashSoFar + fieldHash) * factor

    /** Appends the three parts to builder in order and returns the whole text. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first).append(second).append(third)
        return builder.toString()
    }

    /** The hash step for a Float field: (hashSoFar + value's hash) times the factor. */
    @JvmStatic
    fun appendFloat(hashSoFar: Int, value: Float, factor: Int): Int = (hashSoFar + value.hashCode()) * factor

    /** The hash step for a Boolean field: (hashSoFar + value's hash) times the factor. */
    @JvmStatic
    fun combineHash(hashSoFar: Int, factor: Int, value: Boolean): Int = (hashSoFar + value.hashCode()) * factor
}
