/*
 * Gives a fragment a HiltContextWrapper as its context and fills its fields from the generated
 * component. Both onAttach overloads create the wrapper on first use and then inject. The
 * injected2 flag makes injection run at most once per instance. getContext returns that single
 * wrapper, while onGetLayoutInflater wraps a clone of the inflater in a new wrapper on every call.
 */
package account.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.analytics.AnalyticsProvider;
import app.common.Dimension;
import app.deeplink3.AppHelpers;
import app.di.AppComponent;
import app.di.BaseScreenFragment;
import app.di.ProviderModule;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.mmp.MmpIntegration;
import app.init.AppInitializer;
import app.network.NetworkConnectivity;
import app.dispatchers.DispatcherProvider;
import app.secure.EncryptedBiometricStore;
import app.coroutines.DispatcherHolder;

import com.elvalin.magic.view.account.LoginFragment;

import app.work.FragmentAccess;

public abstract class HiltFragmentBase extends BaseScreenFragment {

  /**
   * Null until initComponentContext runs; after that the same wrapper is reused for the life of
   * the instance.
   */
  public HiltContextWrapper componentContext;
  public boolean contextInitialized;
  public boolean injected2 = false;

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), /* base= */ this);
      // Set only when the wrapper is first created. getContext still returns the wrapper when
      // there is no base context only if this is true.
      contextInitialized = Dimension.isHiltCompatible(super.getContext());
    }
  }

  /**
   * Fails when the fragment is attached again to an activity other than the one its
   * context wrapper was created for.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper wrapper = componentContext;
    FragmentAccess.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // The wrapper must exist before injection. The check above runs before the wrapper is created,
    // so a first attach always passes it.
    initComponentContext();
    injectDependencies();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectDependencies();
  }

  /** Injects the login fragment's dependencies once. */
  @Override
  public final void injectDependencies() {
    // A second attach finds the flag already set and leaves the injected fields as they are.
    if (!injected2) {
      injected2 = true;
      Object generatedComponent = generatedComponent();
      LoginFragment unsafeCasted = (LoginFragment) this;

      ProviderModule providerModule = (ProviderModule) generatedComponent;
      AppComponent appComponent = providerModule.appComponent;

      unsafeCasted.analyticsProvider = (AnalyticsProvider) appComponent.analyticsProviderProvider.get();
      unsafeCasted.mmpIntegration = (MmpIntegration) appComponent.mmpIntegration.get();
      unsafeCasted.dataProvider = (NetworkConnectivity) appComponent.dataProvider.get();
      // AppInitializer.init() runs before DispatcherHolder.dispatcher is read. The value read is
      // then passed through requireNonNullProvision before it is stored.
      AppInitializer.init();
      DispatcherProvider dispatcher = DispatcherHolder.dispatcher;
      AppHelpers.requireNonNullProvision(dispatcher);
      unsafeCasted.defaultDispatcher = dispatcher;

      appComponent = providerModule.appComponent;

      // Each injection builds a new LoginScreen from the component's encrypted biometric store and
      // its analytics provider.
      unsafeCasted.loginPresenter = new LoginScreen((EncryptedBiometricStore) appComponent.encryptedBiometricStore.get(), (AnalyticsProvider) appComponent.analyticsProviderProvider.get());
      unsafeCasted.biometricPresenter = providerModule.provideSettingsConfig();
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context the wrapper cannot be created yet.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, /* base= */ this));
  }

}
