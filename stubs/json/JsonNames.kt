// Served kotlinx.serialization-json names under the alias package json: JsonFormat is Json, AlternativeNames
// the JsonNames annotation (an element's alternative names).
package json

typealias JsonFormat = kotlinx.serialization.json.Json
typealias AlternativeNames = kotlinx.serialization.json.JsonNames
