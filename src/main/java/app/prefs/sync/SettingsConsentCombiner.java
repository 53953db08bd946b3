/*
 * Combines three consent flags and a CustomerProfile into a LoginState. invoke unpacks four values
 * plus the continuation, copies them onto a fresh instance so each call has its own state, and
 * runs invokeSuspend, which builds the LoginState without suspending.
 */
package app.prefs.sync;

import account.model.CustomerProfile;
import account.usecase.LoginState;
import kotlin.jvm.functions.Function5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsConsentCombiner extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean analyticsEnabled;
    public boolean marketingEnabled;
    public boolean personalizationEnabled;
    public CustomerProfile profile;

    public SettingsConsentCombiner(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // The casts fix the argument order: three Booleans, then a CustomerProfile, then the
        // Continuation; a null or wrongly typed flag fails at the cast or the unboxing.
        boolean analytics = ((Boolean) p1).booleanValue();
        boolean marketing = ((Boolean) p2).booleanValue();
        boolean personalization = ((Boolean) p3).booleanValue();
        CustomerProfile customerProfile = (CustomerProfile) p4;
        Continuation $completion = (Continuation) p5;
        SettingsConsentCombiner covering = new SettingsConsentCombiner(5, $completion);
        covering.analyticsEnabled = analytics;
        covering.marketingEnabled = marketing;
        covering.personalizationEnabled = personalization;
        covering.profile = customerProfile;
        return covering.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Only the id and email are taken from the profile; a null profile throws
        // NullPointerException here.
        return new LoginState(this.analyticsEnabled, this.marketingEnabled, this.personalizationEnabled, this.profile.getId(), this.profile.getEmail());
    }
}
