/*
 * Value type pairing a required string with an optional version, compared and hashed over both
 * fields, so two segments are equal only when value and version both match, and two null versions
 * count as equal.
 */
package agent

import util.StringUtils2

class AgentSegment(val value: String, val version: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgentSegment) return false
        if (value != other.value) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringUtils2.appendValue(StringBuilder("AgentSegment(value=").append(value).append(", version="), version, ")")
}
