// Stands in for Snowplow's SelfDescribingJson under the name the code imports it by here.
package analytics.payload

typealias SchemaPayload = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
