/*
 * A three-argument coroutine lambda. invoke creates a fresh instance, stores the message and
 * timestamp on it and runs its body at once, so the receiver's own fields are never read.
 */
package app.inbox;

import kotlin.coroutines.Continuation;
import app.deeplink3.AppHelpers;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.elvalin.magic.notifications.inbox.model.InboxMessage;

import kotlin.Unit;

// Yields true when the message exists and is not older than the given timestamp.
public final class InboxMessageFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public InboxMessage message;
    public long minTimestamp;

    /**
     * invoke passes arity 3, which matches its three arguments, the last being the continuation.
     */
    public InboxMessageFilter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        InboxMessageFilter inboxMessageFilter = new InboxMessageFilter(3, (Continuation) obj3);
        inboxMessageFilter.message = (InboxMessage) obj;
        inboxMessageFilter.minTimestamp = ((Number) obj2).longValue();
        return inboxMessageFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppHelpers.throwOnFailure(obj);
        InboxMessage inboxMessage = this.message;
        long j10 = this.minTimestamp;
        // Equal timestamps pass: a message at 1000 against a minimum of 1000 gives true, and a
        // null message gives false.
        return Boolean.valueOf(inboxMessage != null && inboxMessage.getTimestamp() >= j10);
    }
}
