// Stands in for the block Compose foundation's DefaultFlingBehavior.performFling runs under its motion
// duration scale: with no animation here the decay settles at once, scrolling the container by the decay's
// whole distance; the velocity left is 0 when all of it was consumed, else the initial velocity.
package app.scroll;

import kotlin.jvm.functions.Function2;

public final class FlingBlock extends coroutines.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final float velocity;
    public final GestureScrollState owner;
    public final ScrollTarget container;

    public FlingBlock(float velocity, GestureScrollState owner, ScrollTarget container, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.velocity = velocity;
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FlingBlock(velocity, owner, container, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((FlingBlock) create(first, (kotlin.coroutines.Continuation) second)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (Math.abs(velocity) <= 1f) {
            return velocity;
        }
        float distance = owner.scrollLogic.targetValue(0f, velocity);
        float consumed = container.coerce(distance);
        return Math.abs(distance - consumed) > 0.5f ? velocity : 0f;
    }
}
