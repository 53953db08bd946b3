/*
 * Edit lambda over MutablePreferences that writes a DeepLinkBase under the repository's deep-link
 * key and then logs the value read back. invoke makes a fresh copy through create, binds the
 * preferences to it and runs invokeSuspend once, which finishes in one pass without suspending.
 */
package app.deeplink.persistence;

import com.elvalin.magic.deeplinking.domain.DeepLinkBase;

import coroutineinternal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.deeplink3.AppHelpers;

import kotlinx.serialization.json.Json;

import logging.AppLogger;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlinx.serialization.SerializationException;

import app.text.StringUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Stores the deep link as JSON; an encoding failure stores an empty string.
public final class PersistDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the MutablePreferences passed to invoke; each copy edits only its own.
     */
    public Object editor;
    public final DeepLinkBase deepLink;
    public final DeepLinkRepository repository;

    public PersistDataAction(DeepLinkRepository deepLinkRepository, DeepLinkBase deepLinkBase, Continuation continuation) {
        super(2, continuation);
        this.repository = deepLinkRepository;
        this.deepLink = deepLinkBase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((PersistDataAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance for each call keeps one invocation's editor from leaking into another.
        final PersistDataAction persistDataAction = new PersistDataAction(this.repository, this.deepLink, continuation);
        persistDataAction.editor = obj;
        return persistDataAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.editor;
        Preferences.Key preferenceKey = this.repository.deepLinkKey;
        try {
            // The Json instance comes from the repository's lazy holder, so it is built on first
            // use and shared after that.
            Json json = (Json) this.repository.deepLinkLazy.getValue();
            str = json.encodeToString(DeepLinkBase.Companion.serializer(), this.deepLink);
        } catch (SerializationException exception) {
            AppLogger.INSTANCE.error(exception);
            str = "";
        }
        mutablePreferences.set(preferenceKey, str);
        // Reads the key back after setting it, so the log shows the stored text, which is empty
        // after a failed encode.
        AppLogger.INSTANCE.info(StringUtils2.concat(mutablePreferences.get(this.repository.deepLinkKey), "persistData "));
        return Unit.INSTANCE;
    }
}
