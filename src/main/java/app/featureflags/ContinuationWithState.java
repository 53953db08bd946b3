package app.featureflags;

public final class ContinuationWithState extends Ng.c_2 {
    /**
     * The constructor does not set this field, so it starts null. Only source is fixed at
     * construction.
     */
    public OptimizelyManager owner;
    public final OptimizelyManager source;
    public Object result;
    public int label;

    public ContinuationWithState(OptimizelyManager optimizelyManager, Ng.c_2 completion) {
        super(completion);
        this.source = optimizelyManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so the suspend call picks up its state machine again
        this.label |= 0x80000000;
        // Re-enters requireUserAccountUpdate on source, passing this object with its stored result
        // and label.
        return this.source.requireUserAccountUpdate(this);
    }
}
