// Stands in for Snowplow's SelfDescribingJson under the name the code imports it by here.
package app.schema

typealias SchemaPayload = com.snowplowanalytics.snowplow.payload.SelfDescribingJson
