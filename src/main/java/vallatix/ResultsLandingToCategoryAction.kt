package vallatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

/** From the VallaTix results landing to one category's results (the account graph's result child screen). */
class ResultsLandingToCategoryAction(val title: String, val category: String) : NavDirections {
    override val actionId: Int get() = R.id.account_vallaTixResultChildFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("category", category)
        }
}
