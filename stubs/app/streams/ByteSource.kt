// Stands in for a byte stream under the name the code uses.
package app.streams

typealias ByteSource = java.io.InputStream
