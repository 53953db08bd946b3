// Stand-in for libphonenumber's metadata containers: MetadataContainer (accepts metadata), the key
// functions (region id, country code), a map keyed by one, and CompositeMetadataContainer (by region
// and non-geographic by country code).
package phonestore

import phonemetadata.PhoneMetadata

interface MetadataContainer {
    fun accept(metadata: PhoneMetadata)
}

fun interface MetadataKeyProvider {
    fun getKey(metadata: PhoneMetadata): Any

    companion object {
        @JvmField val REGION = MetadataKeyProvider { it.id }
        @JvmField val COUNTRY_CODE = MetadataKeyProvider { it.countryCode }
    }
}

class MapMetadataContainer(@JvmField val keyProvider: MetadataKeyProvider) : MetadataContainer {
    private val map = java.util.concurrent.ConcurrentHashMap<Any, PhoneMetadata>()
    override fun accept(metadata: PhoneMetadata) { map[keyProvider.getKey(metadata)] = metadata }
    fun get(key: Any): PhoneMetadata? = map[key]
}

class CompositeMetadata : MetadataContainer {
    @JvmField val byRegion = MapMetadataContainer(MetadataKeyProvider.REGION)
    @JvmField val nonGeographic = MapMetadataContainer(MetadataKeyProvider.COUNTRY_CODE)

    override fun accept(metadata: PhoneMetadata) {
        if (metadata.id == "001") nonGeographic.accept(metadata) else byRegion.accept(metadata)
    }
}
