// Stand-in for the extractor interface that reads a value out of a metadata holder.
package serialization

import phone.PhoneRegionMetadata

interface Deserializer {
    fun extract(source: PhoneRegionMetadata): Any?
}
