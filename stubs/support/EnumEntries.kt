// Stand-in for kotlin-reflect's DeserializedClassDescriptor.EnumEntryClassDescriptors: the entry protos by
// name and the lazily computed member names.
package support

class EnumEntries(@JvmField val entriesByName: LinkedHashMap<Any?, Any?>, @JvmField val memberNames: Any?)
