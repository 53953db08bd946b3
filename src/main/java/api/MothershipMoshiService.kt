package api

import com.squareup.moshi.Moshi

/** The app's configured Moshi ([moshi]) under the name the search repository reads it by. */
object MothershipMoshiAdapters {
    @JvmStatic
    val service: Moshi get() = moshi
}
