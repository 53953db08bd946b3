/*
 * Loads the stored customer profile from preferences as JSON text and decodes it, falling back to
 * a default-constructed CustomerProfile. invoke binds the preferences as receiver on a new
 * instance from create, and invokeSuspend reads the string, decodes it with the repository's Json
 * instance and returns without suspending.
 */
package app.prefs.sync;

import account.model.CustomerProfile;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

public final class CustomerTokenLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final SettingsRepository repository;

    public CustomerTokenLoader(SettingsRepository repository, Continuation $completion) {
        super(2, $completion);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The same repository is passed on, so every run decodes with the Json that this
        // repository supplies.
        CustomerTokenLoader create = new CustomerTokenLoader(repository, $completion);
        create.receiver = value;
        return create;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CustomerTokenLoader) create((MutablePreferences) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String token = (String) ((MutablePreferences) this.receiver).get(PreferencesKeys.stringKey("CT_USER"));
        // Three cases reach the default profile: no stored string, a blank one such as only
        // spaces, or JSON that decodes to null.
        if (token != null) {
            if (StringsKt.isBlank(token)) {
                token = null;
            }
            if (token != null) {
                Json json = (Json) repository.getJson().getValue();
                // The nullable serializer lets a JSON null decode to null instead of failing; text
                // that is not valid JSON for CustomerProfile still throws from decodeFromString.
                CustomerProfile prof = (CustomerProfile) json.decodeFromString(BuiltinSerializersKt.getNullable(CustomerProfile.Companion.serializer()), token);
                if (prof != null) {
                    return prof;
                }
            }
        }
        // 16383 flags every constructor argument as defaulted.
        return new CustomerProfile();
    }
}
