package vallatix

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvalin.magic.R

/** Opens a VallaTix "learn more" link in the product web page of the account graph. */
class LearnMoreDirections(val title: String, val link: String, val linkName: String) : NavDirections {
    override val actionId: Int get() = R.id.account_productWebFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("link", link)
            putString("linkName", linkName)
        }
}
