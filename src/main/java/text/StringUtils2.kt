package text

/**
 * The generated adapters' toString helper: a string built in a builder of the given capacity, checked
 * not null (the expression names it for the check). The adapters call it by four names.
 */
object StringUtils2 {
    @JvmStatic
    fun build(capacity: Int, text: String, expression: String): String {
        return StringBuilder(capacity).append(text).toString()
    }

    @JvmStatic
    fun buildString(capacity: Int, text: String, expression: String): String = build(capacity, text, expression)

    @JvmStatic
    fun f(capacity: Int, text: String, expression: String): String = build(capacity, text, expression)

    @JvmStatic
    fun buildWithCapacity(capacity: Int, text: String, expression: String): String = build(capacity, text, expression)

    /** Appends [value] and [suffix] to [builder] and gives the whole text (the data classes' toString tail). */
    @JvmStatic
    fun appendValue(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** [prefix] followed by [value]'s text (a message with the value that caused it). */
    @JvmStatic
    fun format(prefix: String, value: Any?): String = prefix + value
}
