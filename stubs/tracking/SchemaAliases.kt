// Stands in for Snowplow's SelfDescribingJson under the name the code imports it by here.
package tracking

typealias SchemaPayload = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
