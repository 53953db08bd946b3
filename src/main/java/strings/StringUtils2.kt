package strings

/**
 * The outlined tail of generated toString() bodies: appends an int and a closing suffix and returns
 * the text built.
 */
object StringUtils2 {
    @JvmStatic
    fun appendWithSuffix(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
