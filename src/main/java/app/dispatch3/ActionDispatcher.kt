package app.dispatch3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import inappmessage.InAppMessageContext
import navigation.BottomSheetConfig
import app.navigation2.NavigationHelper
import app.onboarding.OnBoardingStep
import app.work.FragmentAccess
import com.elvalin.magic.R
import app.onboarding.video.OnBoardingBaseFragment
import app.onboarding.video.BaseOnBoardingAuthFragment

/**
 * The in-app message screen's text action, chosen by [kind]: 3 copies the text handed to it to the
 * clipboard from the message in [target] (an InAppMessageContext); the clipboard handler then shows
 * the copy snackbar (API 32 and below) through the dialog's callback; 27 ends onboarding once the
 * authentication step hears of a login, 28 is the onboarding store
 * selector's continue button.
 */
class ActionDispatcher(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            27 -> {
                // The authentication step's logged-in notifier: once login is done, onboarding
                // ends.
                if (arg == true) (target as BaseOnBoardingAuthFragment).closeOnboarding()
            }
            28 -> {
                // The onboarding store selector's continue button (arg is the tapped view): the
                // introduction pages come next, and a restart resumes there.
                val fragment = target as OnBoardingBaseFragment
                fragment.setOnBoardingState(OnBoardingStep.INTRODUCTION)
                NavigationHelper.navigate(FragmentAccess.findNavController(fragment), BottomSheetConfig(R.id.action_store_selector_to_introduction), null)
            }
            else -> {
                val text = arg as String
                val message = target as InAppMessageContext
                val context = message.inAppMessageView.context
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(message.inAppMessage.header ?: "", text))
            }
        }
    }
}
