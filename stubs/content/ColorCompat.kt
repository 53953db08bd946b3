// Stands in for AndroidX core's ContextCompat (colour lookups) under the obfuscated name
// content.ColorCompat; it hands on.
package content

typealias ColorCompat = androidx.core.content.ContextCompat
