// Stand-in for media3's Extractor under its obfuscated name d3.o_2: what an extension loader builds.
@file:Suppress("ClassName")

package d3

interface o_2
