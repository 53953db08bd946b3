package app.solrorex;

import account.model.TokenResult;

import host.MagicComponentHost;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for syncIxneRix; the fields keep values across suspension points.
 */
public final class BagContinuation extends ContinuationImpl {
    public MagicComponentHost repository;
    public TokenResult cache;
    public Object result;
    public int label;
    public final MagicComponentHost owner;

    public BagContinuation(MagicComponentHost magicComponentHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = magicComponentHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so syncIxneRix continues from this state instead
        // of starting fresh.
        this.label |= Integer.MIN_VALUE;
        TokenResult tokenResult = null;
        return MagicComponentHost.syncIxneRix(this.owner, tokenResult, this);
    }
}
