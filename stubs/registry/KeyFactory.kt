// Stand-in for libphonenumber's metadata key function (registry.KeyFactory): the key a region's metadata is kept under.
package registry

fun interface KeyFactory {
    fun keyFor(metadata: phone.PhoneRegionMetadata): Any
}
