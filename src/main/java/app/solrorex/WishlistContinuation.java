/*
 * Holds the suspend state of showLoginExpiredSheet; its fields keep the host, file store, last
 * result and step label across suspension points.
 */
package app.solrorex;

import host.MagicComponentHost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import callbacks.FileStore;

public final class WishlistContinuation extends ContinuationImpl {
    public MagicComponentHost repository;
    public FileStore cache;
    public Object result;
    public int label;
    public final MagicComponentHost owner;

    public WishlistContinuation(MagicComponentHost magicComponentHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = magicComponentHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit of label tells showLoginExpiredSheet, re-entered with this
        // continuation and a null second argument, to resume rather than restart.
        this.label |= Integer.MIN_VALUE;
        MagicComponentHost magicComponentHost = this.owner;
        return MagicComponentHost.showLoginExpiredSheet(magicComponentHost, null, this);
    }
}
