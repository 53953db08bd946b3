// Stands in for Ktor's OutgoingContent family (ktor-http) under the obfuscated package eg: f_2 is
// OutgoingContent (a contentLength, c its headers), d_2 ByteArrayContent (e bytes), e_2
// ReadChannelContent (e readFrom), b_2 WriteChannelContent (e writeTo as the decompiled suspend call).
@file:Suppress("ClassName")

package eg

abstract class f_2 {
    /** contentLength */
    open fun a(): Long? = null

    /** headers */
    open fun c(): bg.HeadersValues = bg.HeadersValues(emptyMap())
}

abstract class d_2 : f_2() {
    abstract fun e(): ByteArray

    override fun a(): Long? = e().size.toLong()
}

abstract class e_2 : f_2() {
    abstract fun e(): io.ktor.utils.io.k_2
}

abstract class b_2 : f_2() {
    abstract fun e(channel: io.ktor.utils.io.B_2, continuation: Any?): Any?
}
