/*
 * Resume frame for SettingsRepository.getStoreLocation; on resumption it keeps the result, sets
 * the sign bit of jsonTransform and re-enters getStoreLocation on the repository passed to the
 * constructor.
 */
package app.prefs.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigHContinuation extends ContinuationImpl {
    public final SettingsRepository configRepository;
    public SettingsRepository repository;
    public Object result;
    public int jsonTransform;

    public ConfigHContinuation(SettingsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.configRepository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.jsonTransform |= Integer.MIN_VALUE;
        return this.configRepository.getStoreLocation(this);
    }
}
