/*
 * Encodes a string once into bytes for Ktor outgoing content, in the content type's charset.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.http.content.OutgoingContent
import kotlin.text.Charsets

/**
 * A content backed by String.
 */
public class TextContent(
    private val text: String,
    override val contentType: ContentType,
) : OutgoingContent.ByteArrayContent() {

    override val status: HttpStatusCode? = null

    /**
     * Without a charset in the content type, UTF-8 is used; "é" then encodes to 2 bytes, so the
     * length counts bytes, not characters.
     */
    private val bytes: ByteArray = text.toByteArray((contentType.charset() ?: Charsets.UTF_8))

    override val contentLength: Long = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString(): String =
        "TextContent[${contentType}] \"${text.take(30)}\""

}
