// Stands in for the output stream DataStore hands a serializer (an output stream the serializer
// must not close) under the obfuscated name the code uses (Wi.E_2).
package Wi

import java.io.OutputStream

class E_2(private val out: OutputStream) : OutputStream() {
    override fun write(b: Int) = out.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    override fun flush() = out.flush()

    /** The store closes the file itself. */
    override fun close() = out.flush()
}
