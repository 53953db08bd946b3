// Stands in for a reader of characters over a byte stream under the name the code uses.
package app.readers

typealias TextReader = java.io.InputStreamReader
