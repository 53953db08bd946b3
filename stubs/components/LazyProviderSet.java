// Stands in for Firebase components' LazySet (not served) under the name components.LazyProviderSet:
// providers queue in pendingProviders until the set is first read, then their values go straight
// into actualSet (DispatchTask kind 9 adds one).
package components;

import inject.ValueProvider;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazyProviderSet<T> implements ValueProvider<Set<T>> {
    public volatile Set<ValueProvider<T>> pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<T> actualSet = null;

    @Override
    public synchronized Set<T> get() {
        if (actualSet == null) {
            Set<T> values = Collections.newSetFromMap(new ConcurrentHashMap<>());
            for (ValueProvider<T> provider : pendingProviders) values.add(provider.get());
            pendingProviders.clear();
            actualSet = values;
        }
        return Collections.unmodifiableSet(new HashSet<>(actualSet));
    }
}
