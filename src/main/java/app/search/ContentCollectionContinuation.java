/*
 * Holds the suspended state of fetchContentCollection on a MagicComponentHost. On resume it stores
 * the result and calls that method again, passing itself as the continuation.
 */
package app.search;

import host.MagicComponentHost;
import app.coroutines.Continuation;

public final class ContentCollectionContinuation extends Continuation {
    public int state;
    public final MagicComponentHost owner;
    public String token;
    public MagicComponentHost nextStep;
    public Object result2;

    public ContentCollectionContinuation(MagicComponentHost host, Continuation continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override // app.coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the lower bits, so a state of 1
        // becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchContentCollection(null, null, this);
    }
}
