// Stands in for androidx.datastore's CorruptionException under the obfuscated name the code uses
// (e2.b_2).
package e2

typealias b_2 = androidx.datastore.core.CorruptionException
