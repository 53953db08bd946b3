// Okio's ByteString (served) under the name the code uses (app.bytes.ByteString).
package app.bytes

typealias ByteString = okio.ByteString
