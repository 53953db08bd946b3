/*
 * Resume frame for SettingsRepository.getThemeSettings: the resumed value is kept in userData,
 * jsonTransform has its sign bit set, and getThemeSettings is re-entered on configRepository with
 * this frame.
 */
package app.prefs.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigKContinuation extends ContinuationImpl {
    public SettingsRepository repository;
    public Object userData;
    public int jsonTransform;

    public ConfigKContinuation(SettingsRepository repository, ContinuationImpl $completion) {
        super($completion);
        this.configRepository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.userData = $result;
        this.jsonTransform |= Integer.MIN_VALUE;
        return this.configRepository.getThemeSettings(this);
    }
    public final SettingsRepository configRepository;
}
