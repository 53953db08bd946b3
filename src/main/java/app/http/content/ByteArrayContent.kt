/*
 * Serves a fixed byte array as Ktor outgoing content, returning that same array each time.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent

/**
 * A content backed by a byte array.
 */
public class ByteArrayContent(
    private val bytes: ByteArray,
    override val contentType: ContentType?
) : OutgoingContent.ByteArrayContent() {
    /**
     * Set once from the array, e.g. 5 bytes give 5.
     */
    override val contentLength: Long = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override val status: HttpStatusCode? = null
}
