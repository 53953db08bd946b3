package http.client.call

/**
 * A call that wraps the request of [originCall] and answers with a [ResponseData] whose content
 * comes from [block] and whose headers are [responseHeaders].
 */
internal class ResponseCall(
    client: If.d_2,
    block: () -> io.ktor.utils.io.n_2,
    originCall: Jf.c_2,
    responseHeaders: bg.n_2
) : Jf.c_2(client) {
    /**
     * The request is copied from the origin call. The response keeps the origin's metadata but
     * takes new content and headers.
     */
    init {
        b = Jf.g_2(this, originCall.c())
        c = ResponseData(this, block, originCall.d(), responseHeaders)
    }
}
