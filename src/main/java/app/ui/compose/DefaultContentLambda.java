/*
 * Shared stateless composable body that either skips or makes one fixed k_2.a.a call.
 */
package app.ui.compose;

import X.k_2;
import app.bridge.Composer;
import app.bridge.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultContentLambda implements Function2 {

    public static final DefaultContentLambda INSTANCE = new DefaultContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike the other lambdas here, the flags come from the second argument rather than a
        // captured field.
        int changed = ((Number) obj2).intValue();
        ComposerImpl composerImpl;
        // skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            // Reached only when (changed & 3) == 2 and the composer reports skipping; e.g. changed
            // 6 gives 6 & 3 = 2 and may skip, while changed 3 gives 3 and always takes the else
            // branch.
            composerImpl.skipToGroupEnd();
        } else {
            k_2.a.a(null, 0.0f, 0.0f, null, 0L, composer, 196608, 31);
        }
        return Unit.INSTANCE;
    }
}
