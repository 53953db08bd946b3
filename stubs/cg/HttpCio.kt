// Stands in for Ktor's HTTP/1.x codec (ktor-http-cio) under the obfuscated names the CIO engine's
// copied code uses: l_2 is RequestResponseBuilder (b the request line, a a header line, a the packet),
// g_2 HttpHeadersMap (b its size, b(i) and e(i) name and value, a(name) lookup), k_2 the parser (e
// parseResponse, null when the input ends first), m_2 Response (a headers, d status), b_2 the chunked
// encoder a writer runs (chunks read from its channel go to output as size CRLF data CRLF, then 0).
@file:Suppress("ClassName")

package cg

import java.io.ByteArrayOutputStream
import java.io.Closeable

/** BytePacketBuilder: i writes one byte. */
class PacketBuilder {
    private val out = ByteArrayOutputStream()

    fun i(byte: Byte) {
        out.write(byte.toInt())
    }

    fun writeText(text: String) {
        out.write(text.toByteArray(Charsets.ISO_8859_1))
    }

    fun build(): ByteArray = out.toByteArray()
}

class l_2 {
    @JvmField
    val a: PacketBuilder = PacketBuilder()

    /** requestLine(method, uri, version) */
    fun b(method: bg.u_2, uri: CharSequence, version: CharSequence) {
        a.writeText("${method.a} $uri $version\r\n")
    }

    /** headerLine(name, value) */
    fun a(name: CharSequence, value: CharSequence) {
        a.writeText("$name: $value\r\n")
    }
}

class g_2(private val names: List<String>, private val values: List<String>) {
    @JvmField
    val b: Int = names.size

    fun b(index: Int): CharSequence = names[index]

    fun e(index: Int): CharSequence = values[index]

    fun a(name: String): CharSequence? {
        val i = names.indexOfFirst { it.equals(name, ignoreCase = true) }
        return if (i < 0) null else values[i]
    }
}

class m_2(@JvmField val d: Int, @JvmField val statusText: String, @JvmField val a: g_2) : Closeable {
    override fun close() {}
}

object k_2 {
    /** parseResponse: the response head once the input holds all of it; null when it ends first. */
    @JvmStatic
    fun e(input: io.ktor.utils.io.k_2): m_2? {
        val text = String(input.peekAvailable(), Charsets.ISO_8859_1)
        val end = text.indexOf("\r\n\r\n")
        if (end < 0) return null
        input.readAvailable(end + 4)
        val lines = text.substring(0, end).split("\r\n")
        val status = lines[0].split(' ', limit = 3)
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        for (line in lines.drop(1)) {
            val colon = line.indexOf(':')
            if (colon <= 0) continue
            names.add(line.substring(0, colon).trim())
            values.add(line.substring(colon + 1).trim())
        }
        return m_2(status.getOrNull(1)?.toIntOrNull() ?: 0, status.getOrNull(2) ?: "", g_2(names, values))
    }
}

class b_2(@JvmField val output: io.ktor.utils.io.B_2, @JvmField val continuation: Any?) :
    suspend (io.ktor.utils.io.k_2) -> Unit {
    override suspend fun invoke(source: io.ktor.utils.io.k_2) {
        while (true) {
            val chunk = source.readAvailable(Int.MAX_VALUE)
            if (chunk.isNotEmpty()) {
                val head = Integer.toHexString(chunk.size) + "\r\n"
                output.writeBytes(head.toByteArray(), 0, head.length)
                output.writeBytes(chunk, 0, chunk.size)
                output.writeBytes("\r\n".toByteArray(), 0, 2)
                output.h()
            } else if (source.isClosed) {
                break
            } else {
                kotlinx.coroutines.yield()
            }
        }
        output.writeBytes("0\r\n\r\n".toByteArray(), 0, 5)
        output.h()
    }
}
