// Stand-in for the metadata holder whose payload the extractor returns.
package phone

open class PhoneRegionMetadata(@JvmField val payload: Any?)
