/*
 * Holds three stateless composable bodies picked by kind and exposed as the singletons INSTANCE
 * (kind 0), INSTANCE$2 (kind 1) and INSTANCE$3 (kind 2), which LearnLambdaCache and
 * LearnExtraLambdas wrap in ComposableLambda. Each body takes a Composer and a changed-flags int
 * and returns Unit.
 */
package app.learn.nav;

import app.bridge.Composer;
import app.bridge.ComposerImpl;
import app.layout.Spacers;
import app.modifier.ModifierCompanion;

import com.google.crypto.tink.shaded.protobuf.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LearnComposableLambdas implements Function2 {
    /**
     * Selects the branch in invoke; 0 and 1 have their own bodies and any other value falls to the
     * default branch.
     */
    public final int kind;
    public LearnComposableLambdas(int i) {
        this.kind = i;
    }

    public static final LearnComposableLambdas INSTANCE;
    public static final LearnComposableLambdas INSTANCE$2;
    public static final LearnComposableLambdas INSTANCE$3;

    static {
        INSTANCE = new LearnComposableLambdas(0);
        INSTANCE$2 = new LearnComposableLambdas(1);
        INSTANCE$3 = new LearnComposableLambdas(2);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        switch (this.kind) {
            case 0: {
                Composer snapshot = (Composer) p0;
                // Skip when the composer reports nothing changed
                if ((((Number)p1).intValue() & 3) != 2 || !((ComposerImpl) snapshot).getSkipping()) {
                    // Runs when the low two bits of the flags are not 2 or the composer is not
                    // skipping. For example, flags 6 give 6 & 3 = 2, so a skipping composer skips
                    // to the group end, while flags 7 give 3 and this call always runs.
                    com.bumptech.glide.e_2.k(
                        androidx.compose.foundation.layout.a_2.n(ModifierCompanion.INSTANCE, 0.0F, 24, 0.0F, 8, 5),
                        t0_2.C(snapshot, 2132017557),
                        0L, 0, false, snapshot, 6, 28
                    );
                } else {
                    ((ComposerImpl) snapshot).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer it = (Composer) p0;
                // Same skip test as kind 0; when it runs, the only output is a spacer whose
                // modifier is built from ModifierCompanion.INSTANCE and 8.
                if ((((Number)p1).intValue() & 3) != 2 || !((ComposerImpl) it).getSkipping()) {
                    Spacers.spacer(it, androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 8));
                } else {
                    ((ComposerImpl) it).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer snapshot = (Composer) p0;
                // Draws nothing; only skips when possible
                if ((((Number)p1).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) snapshot;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
