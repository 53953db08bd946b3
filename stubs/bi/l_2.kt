// Stands in for kotlin-reflect's NewKotlinTypeChecker under the obfuscated name bi.l_2.
@file:Suppress("ClassName")

package bi

interface l_2
