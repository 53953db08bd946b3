// Stands in for AndroidX WebKit's WebMessageCompat under the name the code uses: a string or an
// array-buffer message (type 0 or 1).
package app.payloads

class MessagePayload private constructor(val data: String?, val arrayBuffer: ByteArray?, val type: Int) {
    /** A string message; [mask] is the compiled default-argument mask (the ports left out). */
    constructor(data: String?, mask: Int) : this(data, null, 0)

    constructor(arrayBuffer: ByteArray) : this(null, arrayBuffer, 1)
}
