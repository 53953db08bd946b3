// Stands in for kotlin-reflect's LazyJavaPackageFragmentProvider under the obfuscated name xh.d_2.
@file:Suppress("ClassName")

package xh

interface d_2
