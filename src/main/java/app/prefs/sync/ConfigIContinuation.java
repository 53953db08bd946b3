/*
 * Resume frame for SettingsRepository.resolveStoreLocation; the resumed value goes into userData,
 * jsonTransform gets its sign bit set, and resolveStoreLocation is called again with a null
 * argument and this frame.
 */
package app.prefs.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigIContinuation extends ContinuationImpl {
    public StoreLocationData snapshot;
    public Object userData;
    public int jsonTransform;
    public ConfigIContinuation(SettingsRepository configRepository, ContinuationImpl $completion) {
        super($completion);
        this.configRepository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.userData = $result;
        this.jsonTransform |= Integer.MIN_VALUE;
        return configRepository.resolveStoreLocation(null, this);
    }
    public final SettingsRepository configRepository;
}
