/*
 * Handles a LandingFragment switch toggle, choosing the work by variant. Variant 0 launches
 * ClearLoginDataContinuation with the new checked state for the login view model. Any other
 * variant asks the session view model for data with that state. It then hooks a SwitchLambda,
 * holding the data, fragment and button, to the result through the view lifecycle owner.
 */
package app.account;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.X_2;
import androidx.lifecycle.w0_2;
import app.profile.LoginViewModel2;
import app.profile.ClearLoginDataContinuation;
import app.profile.SessionViewModel;
import app.dispatch5.SwitchLambda;
import app.dispatch3.ObserverFunctionAdapter;
import app.coroutines.CoroutineLauncher;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int variant;
    public final LandingFragment fragment;

    public SettingsCheckedListener(LandingFragment landingFragment, int variant) {
        this.variant = variant;
        this.fragment = landingFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.variant) {
            case 0:
                LoginViewModel2 landingViewModel = this.fragment.getLoginViewModel();
                // getClass() acts only as a null check: a null view model throws
                // NullPointerException here, before anything launches.
                landingViewModel.getClass();
                CoroutineLauncher.launch(w0_2.l(landingViewModel), null, null, new ClearLoginDataContinuation(landingViewModel, z, null), 3);
                break;
            default:
                LandingFragment landingFragment = this.fragment;
                X_2 liveData = SessionViewModel.fetchWithDefaults((SessionViewModel) landingFragment.getChatViewModelStore().getValue(), null, z, "you", 1);
                // getViewLifecycleOwner throws when the fragment has no view, so this branch needs
                // the view to exist when the switch toggles.
                LifecycleOwner viewLifecycleOwner = landingFragment.getViewLifecycleOwner();
                SwitchLambda selectorLambda = new SwitchLambda(liveData, landingFragment, compoundButton, 5);
                liveData.e(viewLifecycleOwner, new ObserverFunctionAdapter(selectorLambda));
                break;
        }
    }
}
