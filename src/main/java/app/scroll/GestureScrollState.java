/*
 * Flings by running a FlingBlock, built from the velocity, this state and the target, through
 * withContext with animationSpec added to the coroutine context. scrollLogic can be replaced after
 * construction.
 */
package app.scroll;

public final class GestureScrollState implements ContainerOwner {
    public final motion.MotionScale animationSpec;
    public app.animationcore.DecaySpec scrollLogic;

    public GestureScrollState(app.animationcore.DecaySpec initialScrollLogic) {
        this.scrollLogic = initialScrollLogic;
        this.animationSpec = androidx.compose.foundation.gestures.a_2.b;
    }

    @Override
    public final Object fling(ScrollTarget container, float velocity, kotlin.coroutines.Continuation continuation) {
        FlingBlock p1 = new FlingBlock(velocity, this, container, null);
        return kotlinx.coroutines.BuildersKt.withContext(this.animationSpec, p1, continuation);
    }
}
