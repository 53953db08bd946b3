package app.di;

import app.analytics.AnalyticsProvider;
import app.components.FragmentComponent;
import app.dialogs.DialogInjector;
import app.dispatch3.BiometricLoginViewModel;
import app.dispatch3.BiometricScreenInjector;
import app.features.FeatureInjector;
import app.features.FeatureListInjector;
import app.flows.FlowInjector;
import app.flows.FlowResultInjector;
import app.flows.FlowStepInjector;
import app.flows.FlowSummaryInjector;
import app.fragments.ContentDetailInjector;
import app.fragments.ContentEditInjector;
import app.fragments.ContentInjector;
import app.fragments.ContentListInjector;
import app.fragments.ContentSummaryInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.lists.ListInjector;
import app.pages.PageInjector;
import app.panels.PanelInjector;
import app.screens.ScreenDetailInjector;
import app.screens.ScreenFragmentInjector;
import app.screens.ScreenListInjector;
import app.sections.SectionDetailInjector;
import app.sections.SectionEditInjector;
import app.sections.SectionInjector;
import app.sections.SectionListInjector;
import app.sections.SectionSummaryInjector;
import app.secure.EncryptedBiometricStore;
import app.sheets.SheetInjector;
import app.tabs.TabInjector;
import app.tabs.TabListInjector;
import app.views.ViewFragmentInjector;

/**
 * Fragment-scoped component implementing one injector interface per screen type. All of them are
 * served from the same app component and activity-level module.
 */
public final class ProviderModule implements
        FragmentInjector,
        app.account.ChangePasswordFragmentInjector,
        app.media.ShoppableContentFragment_GeneratedInjector,
        app.zalnoro.loading.ProductWebFragmentInjector,
        app.calendar.callback.CalendarListFragmentInjector,
        app.learn.nav.LandingComponent,
        app.learn.nav.ValueFormatter,
        app.learn.nav.AroundLatLng,
        app.learn.nav.ParamsPart,
        app.learn.nav.LearnVideoFullScreenComponent,
        DialogFragmentInjector,
        ScreenFragmentInjector,
        ScreenListInjector,
        ScreenDetailInjector,
        PageInjector,
        ViewFragmentInjector,
        ContentInjector,
        ContentListInjector,
        ContentDetailInjector,
        ContentEditInjector,
        ContentSummaryInjector,
        BiometricScreenInjector,
        PanelInjector,
        SectionInjector,
        SectionListInjector,
        SectionDetailInjector,
        SectionEditInjector,
        SectionSummaryInjector,
        FeatureInjector,
        FeatureListInjector,
        DialogInjector,
        FlowInjector,
        FlowStepInjector,
        FlowResultInjector,
        FlowSummaryInjector,
        SheetInjector,
        TabInjector,
        TabListInjector,
        ListInjector,
        FragmentComponent,
        GeneratedComponent,
        ScreenMembersInjector,
        ViewModelFactoryOwner,
        app.sheet.InAppMessageDialogFragmentInjector
{
    public final AppComponent appComponent;
    /** The app component under the name the generated-style injectors read. */
    public final AppComponent $component;
    public final ViewModelModule viewModelModule;

    public ProviderModule(AppComponent appComponent, ViewModelModule viewModelModule)
    {
        this.appComponent = appComponent;
        this.$component = appComponent;
        this.viewModelModule = viewModelModule;
    }

    /** A fragment's view models come from its activity's component. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory viewModelFactory(androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return viewModelModule.viewModelFactory(delegate);
    }

    /** The members every screen has: analytics, attribution, network state and its dispatcher. */
    @Override
    public final void injectScreen(BaseScreenFragment fragment) {
        fragment.analyticsProvider = appComponent.analyticsProviderProvider.get();
        fragment.mmpIntegration = appComponent.mmpIntegrationProvider.get();
        fragment.dataProvider = (app.network.NetworkConnectivity) appComponent.networkConnectivityProvider.get();
        fragment.defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    }

    /**
     * Returns a new view model on every call. Its biometric store and analytics come from the app
     * component's providerCapC (id 17) and providerO, so their types are checked only by these casts at
     * runtime. A mismatch throws ClassCastException rather than failing to compile.
     */
    public final BiometricLoginViewModel provideSettingsConfig(){
        return new BiometricLoginViewModel((EncryptedBiometricStore) appComponent.providerCapC.get(), (AnalyticsProvider) appComponent.providerO.get());
    }

}
