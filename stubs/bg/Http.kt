// Stands in for Ktor's HTTP model (ktor-http) under the obfuscated names the CIO engine's copied code
// uses: u_2 is HttpMethod (a its name, b GET, g HEAD), v_2 HttpProtocolVersion (e HTTP/1.1), B_2 URLBuilder (b
// build, i its parameters, h its encoded path segments). Url and HeadersValues are the URL and the headers a request carries (the code names
// them only through their members): Url's a is the host, a() the port, f the whole URL, g the
// encoded path, i the protocol (b its default port).
@file:Suppress("ClassName")

package bg

import io.ktor.http.formUrlEncode

data class u_2(@JvmField val a: String) {
    override fun toString(): String = a

    companion object {
        @JvmField
        val b: u_2 = u_2("GET")

        @JvmField
        val g: u_2 = u_2("HEAD")
    }
}

data class v_2(@JvmField val name: String, @JvmField val major: Int, @JvmField val minor: Int) {
    override fun toString(): String = "$name/$major.$minor"

    companion object {
        @JvmField
        val e: v_2 = v_2("HTTP", 1, 1)
    }
}

data class Protocol(@JvmField val name: String, @JvmField val b: Int) {
    companion object {
        fun of(name: String): Protocol = when (name.lowercase()) {
            "https", "wss" -> Protocol(name.lowercase(), 443)
            "socks" -> Protocol("socks", 1080)
            else -> Protocol(name.lowercase(), 80)
        }
    }
}

class Url(
    @JvmField val i: Protocol,
    @JvmField val a: String,
    private val specifiedPort: Int,
    @JvmField val g: String,
    @JvmField val query: String?,
) {
    /** port: the specified one, else the protocol's default */
    fun a(): Int = if (specifiedPort > 0) specifiedPort else i.b

    /** The whole URL */
    @JvmField
    val f: String = buildString {
        append(i.name).append("://").append(a)
        if (specifiedPort > 0 && specifiedPort != i.b) append(':').append(specifiedPort)
        append(g)
        if (!query.isNullOrEmpty()) append('?').append(query)
    }

    override fun toString(): String = f

    companion object {
        fun parse(text: String): Url {
            val uri = java.net.URI(text)
            return Url(Protocol.of(uri.scheme ?: "http"), uri.host ?: "", uri.port, uri.rawPath ?: "", uri.rawQuery)
        }
    }
}

class B_2 {
    @JvmField var protocol: Protocol = Protocol.of("http")
    @JvmField var host: String = "localhost"
    @JvmField var port: Int = -1
    @JvmField var encodedPath: String = ""
    @JvmField var query: String? = null

    /** build: the query string and the parameters appended through [i] together. */
    fun b(): Url = Url(protocol, host, port, encodedPath, listOfNotNull(query, i.I2().formUrlEncode().ifEmpty { null }).joinToString("&").ifEmpty { null })

    /** parameters (the builder whose m1 is appendAll) */
    @JvmField val i: ParametersBuilderCalls = ParametersBuilderCalls()

    /** encodedPathSegments: the encoded path split at '/' (a leading "" for the root slash). */
    var h: List<String>
        get() = encodedPath.split('/')
        set(value) {
            val joined = value.joinToString("/")
            encodedPath = if (joined.isEmpty() || joined.startsWith("/")) joined else "/$joined"
        }
}

class HeadersValues(@JvmField val c: Map<String, List<String>>) {
    /** The first value of the header, names compared without case. */
    fun get(name: String): String? =
        c.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
}
