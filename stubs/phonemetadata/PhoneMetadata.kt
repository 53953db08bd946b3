// Stand-in for libphonenumber's Phonemetadata.PhoneMetadata (a region id and its country calling code)
// and MetadataLoader (ResourceOpener: opens a metadata file by name).
package phonemetadata

import java.io.InputStream

data class PhoneMetadata(@JvmField val id: String, @JvmField val countryCode: Int)

fun interface ResourceOpener {
    fun open(fileName: String): InputStream?
}
