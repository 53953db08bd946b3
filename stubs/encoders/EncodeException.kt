// Stand-in for Firebase encoders' EncodingException (encoders.EncodeException).
package encoders

class EncodeException(message: String) : RuntimeException(message)
