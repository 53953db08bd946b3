/*
 * Resume frame for LongSettingReader.readLongSetting; on resumption it saves the incoming result,
 * sets the sign bit of state and calls readLongSetting on the same reader with a null first
 * argument and itself.
 */
package app.prefs.sync;

import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigRetrieveContinuation extends ContinuationImpl {
    public final LongSettingReader dataSource;
    public Object result;
    public Preferences.Key key;
    public int state;

    public ConfigRetrieveContinuation(LongSettingReader dataSource, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return dataSource.readLongSetting(null, this);
    }
}
