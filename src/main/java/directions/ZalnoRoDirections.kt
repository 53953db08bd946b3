package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R
import com.elvalin.magic.data.me.ZalnoRoResultDataModel

/** The look-loading screen's way to the favourite-look result: its [title] and the result to show. */
class FavouriteLookResultDirections(val title: String, val resultData: ZalnoRoResultDataModel) : NavDirections {
    override val actionId: Int get() = R.id.action_loadingFragment_to_favouriteResultFragment

    override val arguments: Bundle get() = resultArguments(title, resultData)
}

/** The look-loading screen's way to the skin-care routine result: its [title] and the result to show. */
class SkinCareRoutineResultDirections(val title: String, val resultData: ZalnoRoResultDataModel) : NavDirections {
    override val actionId: Int get() = R.id.action_loadingFragment_to_skincareResultFragment

    override val arguments: Bundle get() = resultArguments(title, resultData)
}

/** The look-loading screen's way to its error page, titled [title]. */
class FallbackNavDirections(val title: String) : NavDirections {
    override val actionId: Int get() = R.id.action_loadingFragment_to_errorFragment

    override val arguments: Bundle get() = Bundle().apply { putString("title", title) }
}

private fun resultArguments(title: String, resultData: ZalnoRoResultDataModel): Bundle = Bundle().apply {
    putString("title", title)
    putParcelable("resultData", resultData)
}
