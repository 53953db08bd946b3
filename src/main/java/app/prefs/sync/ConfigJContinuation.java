/*
 * Resume frame for SettingsRepository.getStringSetting; invokeSuspend stores the resumed value in
 * userData, sets the sign bit of jsonTransform while keeping its lower bits, and re-enters
 * getStringSetting with null and this frame.
 */
package app.prefs.sync;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigJContinuation extends ContinuationImpl {
    public Object userData;
    public Preferences.Key<String> key;
    public int jsonTransform;

    public ConfigJContinuation(SettingsRepository configRepository, ContinuationImpl $completion) {
        super($completion);
        this.configRepository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.userData = $result;
        this.jsonTransform |= Integer.MIN_VALUE;
        return configRepository.getStringSetting(null, this);
    }
    public final SettingsRepository configRepository;
}
