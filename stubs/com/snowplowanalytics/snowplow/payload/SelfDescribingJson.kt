// Stands in for Snowplow's SelfDescribingJson (com.snowplowanalytics.snowplow.payload): an Iglu
// schema URI with its data, the entity and event payload the app builds for every tracked event.
// The code names it under several packages (tracking, payloads, app.schema, app.eldania,
// analytics.payload, rf, schemas): those are typealiases of this one class (SchemaAliases.kt).
package com.snowplowanalytics.snowplow.payload

open class SelfDescribingJson(schema: String, data: Any?) {
    var schema: String = schema
        private set

    var data: Any? = data
        private set

    /** The JSON shape Snowplow sends: {"schema": ..., "data": ...}. */
    val map: Map<String, Any?>
        get() = linkedMapOf("schema" to schema, "data" to data)

    override fun equals(other: Any?): Boolean =
        other is SelfDescribingJson && other.schema == schema && other.data == data

    override fun hashCode(): Int = schema.hashCode() * 31 + (data?.hashCode() ?: 0)

    override fun toString(): String = map.toString()
}
