// Stands in for kotlin-reflect's PackageFragmentDescriptorImpl (not served as such) under the obfuscated name oh.B_2: f its fq name. Nothing in the app builds descriptors.
@file:Suppress("ClassName")

package oh

abstract class B_2(@JvmField val f: Jh.c_2) : lh.G_2
