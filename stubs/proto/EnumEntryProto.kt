// Stand-in for kotlin-reflect's metadata ProtoBuf.EnumEntry: an enum entry's name index.
package proto

class EnumEntryProto(@JvmField val name: Int)
