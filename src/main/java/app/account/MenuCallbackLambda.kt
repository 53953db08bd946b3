package app.account

import com.elvalin.magic.learn.presentation.view.LearnLandingFragment

/**
 * The callback a screen hands its host activity (MagicBaseActivity.dataLoader and the like);
 * [kind] selects the body and the type [target] is cast to. 17: the learn landing reloads its
 * carousels. The bodies of the other kinds join with their screens; until then they do nothing.
 */
class MenuCallbackLambda(@JvmField val target: Any?, @JvmField val kind: Int = 0) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> (target as LearnLandingFragment).videosViewModel.getCarousels()
            else -> {}
        }
    }
}
