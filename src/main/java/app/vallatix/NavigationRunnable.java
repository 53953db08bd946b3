/*
 * Runs one of two actions on the results landing fragment: variant 0 opens the login sheet, and
 * any other variant navigates back through the fragment's navigation helper.
 */
package app.vallatix;

import com.elvalin.magic.profile.vallatix.presentation.view.VallaTixResultsLandingFragment;

import app.navigation2.NavigationHelper;

public final class NavigationRunnable implements Runnable {
    public final int variant;
    public final VallaTixResultsLandingFragment fragment;

    public NavigationRunnable(VallaTixResultsLandingFragment vallaTixResultsLandingFragment, int variant) {
        this.variant = variant;
        this.fragment = vallaTixResultsLandingFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VallaTixResultsLandingFragment vallaTixResultsLandingFragment = this.fragment;
        switch (this.variant) {
            case 0:
                vallaTixResultsLandingFragment.showLoginSheet();
                return;
            default:
                // Any variant other than exactly 0 lands here, so callers get back navigation by
                // default.
                NavigationHelper.forFragment(vallaTixResultsLandingFragment).navigateBack();
                return;
        }
    }
}
