package app.dispatch3

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.ui.button.ButtonState
import com.elvalin.magic.R
import com.elvalin.magic.view.onboarding.OnBoardingActivity
import app.profile.LoginViewModel2

abstract class OnBoardingFragmentBase : BaseFragment() {
    override fun configureToolbar() {
        (activity as? OnBoardingActivity)?.let {
            // Only inside OnBoardingActivity; in any other activity the toolbar is left unchanged.
            it.toolbarManager().setUp(isToolbarVisible = false, isToolbarTransparent = false, backButtonActivityListener = null, backgroundColor = it.getColor(R.color.colorToolbarBackground), leftIcon = null)
        }
    }
    
    /**
     * Scoped to the activity, so fragments in the same activity share one instance.
     */
    val viewModel: LoginViewModel2 by activityViewModels()

    init {
        configuresToolbar = true
    }

    var composeView: ComposeView? = null
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var biometricPresenter: BiometricLoginViewModel

    fun renderSkipButton(composeView: ComposeView, buttonStatus: ButtonState, onSkipButtonClicked: () -> Unit) {
        // Each call replaces the whole content, so the latest state and callback win.
        composeView.setContent {
            AppTheme {
                BaseScreen(
                    topBarContent = null,
                    bottomBarContent = {
                        FooterContent(buttonStatus) {
                            onSkipButtonClicked()
                        }
                    },
                    content = {
                        BlankContentPlaceholder()
                    }
                )
            }
        }
    }

    /**
     * Fills the step's members once (Hilt's generated injector for the biometric steps): the common
     * ones, then the biometric presenter that onCreateView reads.
     */
    override fun injectDependencies() {
        super.injectDependencies()
        if (!::biometricPresenter.isInitialized) {
            biometricPresenter = (generatedComponent() as app.di.ProviderModule).provideSettingsConfig()
        }
    }

    /** The step's name in analytics (the biometric steps name theirs). */
    open val analyticsName: String get() = ""

    /** The flow the step belongs to ("onboarding" or "account"). */
    open val flowName: String get() = ""

    /** True for the biometric set-up step. */
    var isBiometricStep: Boolean = false

    /** The hosting onboarding activity (the step runs only inside it; any other host throws). */
    val onboardingActivity: OnBoardingActivity
        get() = requireActivity() as OnBoardingActivity
}
