/*
 * Maps an integer key to a supplier of one value: each call to invoke runs the branch for that key
 * and casts the result to T. Most keys call static factory methods. Keys 10, 11 and 16 to 19 build
 * a new mapper object on every call, so those keys never share one instance between callers.
 */
package app.factory

import bo.app.a1_2
import bo.app.a4_2
import bo.app.a6_2

import com.braze.managers.BrazeGeofenceManager
import com.braze.models.Banner
import com.braze.models.FeatureFlag
import com.braze.models.cards.Card

import app.common.ListMapper

import java.nio.charset.Charset

import app.compat.PlatformAdapter
import app.mapper.ImageMapper
import app.mapper.VideoMapper
import app.mapping.ThemeMapper

// Supplies the value selected by key each time it is invoked.
class ServiceProvider<T>(val key: Int) : () -> T {
    /**
     * The cast to the erased T is unchecked, so a T that does not match the key only fails later,
     * where the caller uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (key) {
        0 -> BrazeGeofenceManager.p() as T
        1 -> BrazeGeofenceManager.z() as T
        2 -> BrazeGeofenceManager.h() as T
        3 -> BrazeGeofenceManager.a() as T
        4 -> BrazeGeofenceManager.b() as T
        5 -> BrazeGeofenceManager.c() as T
        6 -> BrazeGeofenceManager.f() as T
        7 -> Charset.forName("UTF-8") as T
        8 -> Banner.b() as T
        9 -> FeatureFlag.b() as T
        10 -> ImageMapper() as T
        11 -> VideoMapper() as T
        12 -> Card.j() as T
        13 -> Card.g() as T
        14 -> Card.k() as T
        15 -> Card.b() as T
        16 -> ThemeMapper() as T
        17 -> ImageMapper() as T
        18 -> ThemeMapper() as T
        // The ListMapper and its PlatformAdapter are both created fresh on each call for key 19.
        19 -> ListMapper(
            PlatformAdapter(7)
        ) as T
        20 -> a1_2.b() as T
        21 -> a4_2.a() as T
        22 -> a6_2.M() as T
        23 -> a6_2.N() as T
        24 -> a6_2.b() as T
        25 -> a6_2.f() as T
        26 -> a6_2.g() as T
        27 -> a6_2.h() as T
        28 -> a6_2.i() as T
        else -> a6_2.j() as T
    }
}
