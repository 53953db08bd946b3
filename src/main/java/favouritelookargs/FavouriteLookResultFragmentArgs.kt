package favouritelookargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elvalin.magic.data.me.ZalnoRoResultDataModel

/** The favourite-look result screen's way to a product page (title and link). */
typealias ActionToPdpFromResult = app.navigation.args.ActionToPdpFromResult

/**
 * The favourite-look result screen's arguments: its title and the result it shows. The loading and
 * select screens' directions put the result under "data", the loading screen's other directions under
 * "resultData"; either is read.
 */
data class FavouriteLookResultFragmentArgs(
    val title: String,
    val resultData: ZalnoRoResultDataModel,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteLookResultFragmentArgs {
            bundle.classLoader = FavouriteLookResultFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            val key = if (bundle.containsKey("resultData")) "resultData" else "data"
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Required argument \"resultData\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val resultData = bundle.getParcelable<Parcelable>(key) as ZalnoRoResultDataModel?
                ?: throw IllegalArgumentException("Argument \"resultData\" is marked as non-null but was passed a null value.")
            return FavouriteLookResultFragmentArgs(title, resultData)
        }
    }
}
