// Stands in for Algolia's Kotlin client user agent (com.algolia.client.configuration.AlgoliaAgent),
// not served here, under the name the in-tree search.SearchClient builds it by (kind 22: the
// client's own agent); the segments are added by the client.
package useragent

import agent.AgentSegment

class UserAgent(val kind: Int) {
    val segments: MutableList<AgentSegment> = ArrayList()

    /** "Algolia for Kotlin (3.12.1); JVM (17); Search (3.12.1)" */
    override fun toString(): String = (listOf("Algolia for Kotlin (3.12.1)") +
        segments.map { if (it.version == null) it.value else "${it.value} (${it.version})" }).joinToString("; ")
}
