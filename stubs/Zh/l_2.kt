// Stands in for kotlin-reflect's StorageManager under the obfuscated name Zh.l_2 (nothing in the app
// makes one; the deserialization components take it).
@file:Suppress("ClassName")

package Zh

interface l_2
