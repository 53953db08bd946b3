/*
 * Value type holding a URL and an optional TimeoutUnit, compared and hashed over all four of its
 * properties.
 */
package agent

class Host(
    val url: String,
    val callType: TimeoutUnit? = null
) {
    /**
     * Set here rather than taken from the constructor, so every Host carries this protocol and a
     * null port, and equality in practice turns on url and callType alone.
     */
    val protocol: String = "https"
    val port: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Host) return false
        if (url != other.url) return false
        if (callType != other.callType) return false
        if (protocol != other.protocol) return false
        if (port != other.port) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (callType?.hashCode() ?: 0)
        result = 31 * result + protocol.hashCode()
        result = 31 * result + (port?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Host(url=$url, callType=$callType, protocol=$protocol, port=$port)"
}
