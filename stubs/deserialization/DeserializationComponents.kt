// Stand-in for kotlin-reflect's DeserializationComponents: the storage manager the enum entries are made with.
package deserialization

class DeserializationComponents(@JvmField val storageManager: Any?)
