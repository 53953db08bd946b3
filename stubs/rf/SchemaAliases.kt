// Stands in for Snowplow's SelfDescribingJson under the name the code imports it by here.
package rf

typealias SchemaPayload = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
typealias a_2 = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
