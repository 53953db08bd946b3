package app.shop.listing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that draws nothing; both kinds only let the composer skip when it can.
 */
public final class ComposableThunk implements Function2 {
    /**
     * Shared instances that ComposableLambdaHolder wraps.
     */
    public static final ComposableThunk ZeroInstance = new ComposableThunk(0);
    public static final ComposableThunk OneInstance = new ComposableThunk(1);

    public final int kind;

    public ComposableThunk(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                b0.l_2 composer = (b0.l_2) obj;
                // Skipping is only considered when the low two bits equal 2, e.g. 6 & 3 == 2.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.p_2 composerImpl = (b0.p_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.N();
                    }
                }
                return Unit.INSTANCE;
            default:
                b0.l_2 composer2 = (b0.l_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    b0.p_2 composerImpl2 = (b0.p_2) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.N();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
