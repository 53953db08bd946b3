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

/**
 * Activity-scoped component tying the app component and the retained singleton module to one
 * activity.
 */
public final class ViewModelModule implements ActivityInjector, ScreenHostInjector, HostInjector, TabHostInjector,
        ActivityComponent, ActivityEntryPoint, GeneratedComponent {
    public final AppComponent appComponent;
    public final SingletonModule singletonModule;
    public final BaseActivity viewModelModule;
    public final ViewModelModule self = this;

    public ViewModelModule(AppComponent appComponent, SingletonModule singletonModule, BaseActivity viewModelModule) {
        this.appComponent = appComponent;
        this.singletonModule = singletonModule;
        this.viewModelModule = viewModelModule;
    }

    /**
     * Every value is Boolean.TRUE, so only the presence of a key carries meaning.
     */
    public final FileStore provideViewModelMap() {
        // The expected size of 32 matches the 32 entries put below. Keep the two in step when
        // adding or removing a key.
        Checks.checkNonNegative(32, "expectedSize");
        MapBuilder builder = new MapBuilder(32, 1);
        Boolean bool = Boolean.TRUE;
        // Keys are plain strings, so a typo or rename is not caught at compile time.
        builder.put("v9.b", bool);
        builder.put("da.k", bool);
        builder.put("Q8.h", bool);
        builder.put("p8.h", bool);
        builder.put("ea.b", bool);
        builder.put("fa.d", bool);
        builder.put("fa.g", bool);
        builder.put("ea.e", bool);
        builder.put("ea.i", bool);
        builder.put("ea.k", bool);
        builder.put("p8.k", bool);
        builder.put("J8.c", bool);
        builder.put("J8.h", bool);
        builder.put("y8.e", bool);
        builder.put("y8.h", bool);
        builder.put("y8.j", bool);
        builder.put("ea.v", bool);
        builder.put("ea.x", bool);
        builder.put("ea.D", bool);
        builder.put("ga.c", bool);
        builder.put("Q8.s", bool);
        builder.put("a7.c", bool);
        builder.put("com.example.shop.viewmodel.account.SelectCountryCodeViewModel", bool);
        builder.put("ea.E", bool);
        builder.put("q9.m", bool);
        builder.put("q9.p", bool);
        builder.put("q9.s", bool);
        builder.put("q9.t", bool);
        builder.put("ea.J", bool);
        builder.put("ea.O", bool);
        builder.put("ja.i", bool);
        builder.put("ha.d", bool);
        ImmutableMap map = builder.build();
        ValueFactory factory = new ValueFactory(0, map);
        SingletonModule singleton = this.singletonModule;
        AppComponent component = this.appComponent;
        // The provider is built from the same app component and singleton module this activity
        // component holds.
        ViewModelComponentBuilder provider = new ViewModelComponentBuilder(component, singleton);
        return new FileStore(1, factory, provider);
    }
}
