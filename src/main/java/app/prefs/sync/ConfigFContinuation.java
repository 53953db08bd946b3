/*
 * Saves the resume point of SettingsRepository.getBooleanSetting; when resumed it records the
 * result, sets the sign bit of state and calls getBooleanSetting again with null and itself as the
 * continuation.
 */
package app.prefs.sync;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Preferences.Key key;

    public ConfigFContinuation(SettingsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return repository.getBooleanSetting(null, this);
    }

    public final SettingsRepository repository;
}
