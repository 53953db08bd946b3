package api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The Moshi the search repository reads hits with. Generated adapters (ProductPreviewJsonAdapter
 * and the like) are found by name; other Kotlin models are read by reflection.
 */
object MothershipMoshiAdapters {
    @JvmStatic
    val service: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}
