// Stands in for Snowplow's SelfDescribingJson under the name the code imports it by here.
package payloads

typealias SchemaPayload = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
typealias SchemaEntity = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
