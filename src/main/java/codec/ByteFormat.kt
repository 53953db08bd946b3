package codec

/** A byte as two lower-case hex digits (0x0a is "0a", -1 is "ff"). */
object ByteFormat {
    @JvmStatic
    fun format(value: Byte): String = "%02x".format(value)
}
