/*
 * Edit lambda that deletes the repository's deep-link entry from the MutablePreferences it
 * receives and leaves the web-link entry untouched. invoke creates a copy bound to those
 * preferences and runs it in one step.
 */
package app.deeplink.persistence;

import coroutineinternal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.deeplink3.AppHelpers;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Bound by create to the preferences being edited; it stays null until then.
     */
    public Object editor;
    public final DeepLinkRepository repository;

    public RemoveDataAction(DeepLinkRepository deepLinkRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = deepLinkRepository;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((RemoveDataAction) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveDataAction removeDataAction = new RemoveDataAction(this.repository, continuation);
        removeDataAction.editor = obj;
        return removeDataAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the removal, so if it throws, the entry stays in place.
        AppHelpers.throwOnFailure(obj);
        ((MutablePreferences) this.editor).remove(this.repository.deepLinkKey);
        // Returns Unit whether or not the key was present.
        return Unit.INSTANCE;
    }
}
