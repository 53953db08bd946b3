/*
 * Acts as the component for one activity. It holds the app component, a SingletonModule and the
 * activity, and it creates a ProviderModule for each fragment it is asked about. viewModelFactory
 * rebuilds the name map through provideViewModelMap on every call and asks the resulting FileStore
 * for a factory that falls back to the given delegate. A fragment's ProviderModule forwards its
 * viewModelFactory calls here, so activity and fragment requests both end in provideViewModelMap.
 */
package app.di;

import app.activities.ActivityInjector;
import app.builder.ViewModelComponentBuilder;
import app.collect.MapBuilder;
import app.components.ActivityComponent;
import app.factory.FileStore;
import dagger.hilt.internal.GeneratedComponent;
import app.hosts.HostInjector;
import app.immutable.Checks;
import app.immutable.ImmutableMap;
import app.inject.ValueFactory;
import app.scopes.ActivityEntryPoint;
import app.tabs.TabHostInjector;

public final class ViewModelModule implements ActivityInjector, ScreenHostInjector, HostInjector, TabHostInjector,
        ActivityComponent, ActivityEntryPoint, GeneratedComponent, FragmentComponentFactory, ViewModelFactoryOwner,
        app.player.MagicMediaActivityInjector {
    public final AppComponent appComponent;
    public final SingletonModule singletonModule;
    /**
     * Holds the BaseActivity passed to AppComponent.activityComponent.
     */
    public final BaseActivity viewModelModule;
    /**
     * Refers to this same instance.
     */
    public final ViewModelModule self = this;

    /**
     * AppComponent.activityComponent passes in a SingletonModule created for this call, so each
     * activity component has a retained component of its own.
     */
    public ViewModelModule(AppComponent appComponent, SingletonModule singletonModule, BaseActivity viewModelModule) {
        this.appComponent = appComponent;
        this.singletonModule = singletonModule;
        this.viewModelModule = viewModelModule;
    }

    /** View models of this activity and its fragments: the ones the component builds, else [delegate]'s. */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory viewModelFactory(androidx.lifecycle.ViewModelProvider.Factory delegate) {
        // provideViewModelMap builds a new map and a new FileStore on each call, so repeated calls
        // do not share one.
        return provideViewModelMap().factory(delegate);
    }

    /** The component of a fragment this activity hosts. */
    @Override
    public final Object fragmentComponent(androidx.fragment.app.Fragment fragment) {
        // Each call returns a new ProviderModule over the same app component and this activity
        // component.
        return new ProviderModule(appComponent, this);
    }

    /**
     * Builds the registry of view-model class names this component can construct, then wraps it
     * with a ViewModelComponentBuilder in a new FileStore.
     */
    public final FileStore provideViewModelMap() {
        // Checks the expected size before sizing the builder. 32 is the number of put calls below,
        // so it has to change together with them.
        Checks.checkNonNegative(32, "expectedSize");
        MapBuilder builder = new MapBuilder(32, 1);
        // Every key maps to Boolean.TRUE, so the map only records which class names are present.
        Boolean bool = Boolean.TRUE;
        builder.put("app.theme.ThemeViewModel", bool);
        builder.put("webview.WebViewModel", bool);
        builder.put("app.pelratec.VallaTixViewModel", bool);
        builder.put("app.calendar4.CalendarViewModel", bool);
        builder.put("app.profile.AccountViewModel", bool);
        builder.put("app.compose.util.CollectionViewModel", bool);
        builder.put("app.compose.util.LearnViewModel", bool);
        builder.put("app.profile.SessionViewModel", bool);
        builder.put("app.profile.ChatCodeRepository", bool);
        builder.put("app.profile.LoginViewModel", bool);
        builder.put("app.calendar4.HomeViewModel", bool);
        builder.put("app.inbox2.InboxViewModel", bool);
        builder.put("app.inbox2.InboxContentViewModel", bool);
        builder.put("app.learn.viewmodel.LearnVideosViewModel", bool);
        builder.put("app.learn.viewmodel.SearchViewModel", bool);
        builder.put("app.learn.viewmodel.TagVideosViewModel", bool);
        builder.put("app.profile.LoginViewModel2", bool);
        builder.put("app.profile.WebPageViewModel", bool);
        builder.put("app.profile.ShopViewModelBase", bool);
        builder.put("app.auth2.AuthViewModel", bool);
        builder.put("app.pelratec.ColourProfileViewModel", bool);
        builder.put("app.registration.RegistrationViewModel", bool);
        builder.put("com.elvalin.magic.viewmodel.account.SelectCountryCodeViewModel", bool);
        builder.put("app.profile.ShopViewModel", bool);
        builder.put("app.shop3.ShopLandingViewModel", bool);
        builder.put("app.shop3.MasterClassViewModel", bool);
        builder.put("app.shop3.ConnectedViewModel", bool);
        builder.put("app.shop3.SessionViewModel", bool);
        builder.put("app.profile.StoreLocationViewModel", bool);
        builder.put("app.profile.UserDetailsViewModel", bool);
        builder.put("makeup.MakeUpBagViewModel", bool);
        builder.put("app.videoposition.VideoPositionViewModel", bool);
        // The map is built once per call, after all 32 names are added.
        ImmutableMap map = builder.build();
        ValueFactory factory = new ValueFactory(0, map);
        SingletonModule singleton = this.singletonModule;
        AppComponent component = this.appComponent;
        // The builder gets the same app component and retained component this activity component
        // holds.
        ViewModelComponentBuilder provider = new ViewModelComponentBuilder(component, singleton);
        return new FileStore(1, factory, provider);
    }
}
