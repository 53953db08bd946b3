/*
 * Edit lambda over MutablePreferences that writes the Uri's string form under the repository's
 * web-link key and then logs the value read back. invoke builds a fresh copy through create, hands
 * it the preferences and runs invokeSuspend once, which completes without suspending.
 */
package app.deeplink.persistence;

import coroutineinternal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.deeplink3.AppHelpers;

import logging.AppLogger;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

import kotlinx.serialization.SerializationException;

import app.text.StringUtils2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PersistWebLinkAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences given to invoke and is set only through create.
     */
    public Object editor;
    public final DeepLinkRepository repository;
    public final Uri uri;

    public PersistWebLinkAction(DeepLinkRepository deepLinkRepository, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.repository = deepLinkRepository;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Unit is passed as the first resumption value because this is a fresh start.
        return ((PersistWebLinkAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final PersistWebLinkAction persistWebLinkAction = new PersistWebLinkAction(this.repository, this.uri, continuation);
        persistWebLinkAction.editor = obj;
        return persistWebLinkAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.editor;
        // Uses webLinkKey, which is separate from the deep-link key, so both entries can coexist
        // in the same preferences.
        Preferences.Key preferenceKey = this.repository.webLinkKey;
        try {
            // A null uri throws NullPointerException here, and nothing is written.
            str = this.uri.toString();
        } catch (SerializationException exception) {
            AppLogger.INSTANCE.error(exception);
            str = "";
        }
        mutablePreferences.set(preferenceKey, str);
        // The log reads through get, so it reflects the value just set under webLinkKey.
        AppLogger.INSTANCE.info(StringUtils2.concat(mutablePreferences.get(this.repository.webLinkKey), "persistWebLink "));
        return Unit.INSTANCE;
    }
}
