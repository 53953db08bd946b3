// Stands in for Media3's DiscardingTrackOutput under the obfuscated name d3.m_2: a track output that
// drops what it is given.
@file:Suppress("ClassName")

package d3

class m_2 : settings.H_2
