/*
 * Resume frame for SettingsRepository.getUserData: invokeSuspend stores the incoming result, sets
 * the sign bit of state and re-enters getUserData with this frame.
 */
package app.prefs.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigGContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SettingsRepository repository;
    public ConfigGContinuation(SettingsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return repository.getUserData(this);
    }
}
