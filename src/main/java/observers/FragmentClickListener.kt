package observers

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation2.NavigationHelper
import androidx.navigation.ActionOnlyNavDirections
import com.elvalin.magic.R
import com.elvalin.magic.learn.presentation.view.LearnLandingFragment

/**
 * A screen's click listener; [kind] selects the body and the type [target] is cast to.
 * 1: the learn landing's search overlay opens the learn search.
 */
class FragmentClickListener(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val fragment = target as LearnLandingFragment
                NavigationHelper.navigate(fragment.findNavController(), ActionOnlyNavDirections(R.id.learn_searchFragment), null)
            }
            else -> {}
        }
    }
}
