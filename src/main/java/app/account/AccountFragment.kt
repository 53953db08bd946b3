package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.ZalnoRoBinding
import app.di.BaseScreenFragment
import app.navigation2.NavigationHelper
import app.profile.AccountViewModel
import app.work.FragmentAccess
import com.elvalin.magic.R
import com.elvalin.magic.view.me.AccountDestination

/**
 * The account screen's beauty-profile tab (AccountTabsPagerAdapter's BEAUTY_PROFILE page): the
 * beauty-profile items of fragment_account_beauty_profile (ZalnoRoBinding) for the account view
 * model's login state. A tapped item opens its destination when the user is logged in, otherwise the
 * login.
 */
class AccountFragment : BaseScreenFragment() {
    val viewModelLazy: Lazy<AccountViewModel> = activityViewModels()

    var binding: ZalnoRoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<ZalnoRoBinding>(inflater, R.layout.fragment_account_beauty_profile, container, false)
        b.accountFragment = this
        b.viewModel = viewModelLazy.value
        b.setLifecycleOwner(viewLifecycleOwner)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Opens [destination] (its upper-cased title as the argument) when [isLoggedIn]; a signed-out
     * user gets the login instead.
     */
    fun openDestination(destination: AccountDestination, isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            showLoginPrompt()
            return
        }
        NavigationHelper.navigate(
            FragmentAccess.findNavController(this),
            destination.getAccountDestination(getString(destination.title).uppercase()),
            null,
        )
    }

    /** Shows [title] as the host activity's title ([subtitle] is not shown). */
    fun updateTitle(subtitle: String?, title: String) {
        requireActivity().title = title
    }

    /** Opens the account sheet on its sign-in step (as the account dashboard does for a signed-out user). */
    fun showLoginPrompt() {
        val data = com.elvalin.magic.baseApplication.BottomSheetInitData(
            account.navigation.Destination.LOGIN,
            screenCategory ?: "you",
        )
        app.di.AccountBottomSheetFragment().apply {
            arguments = Bundle().apply { putParcelable("data", data) }
        }.show(requireActivity().supportFragmentManager, null)
    }
}
