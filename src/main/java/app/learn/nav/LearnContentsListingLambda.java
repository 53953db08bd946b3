/*
 * Compose content for LearnContentsListingPageFragment built in two levels over a captured item
 * list, LearnTag and fragment. A non-zero kind passes a remembered kind-0 instance with the same
 * three values to ComposeUtils.wrap. Kind 0 draws a scaffold whose modifier adds a remembered
 * nested-scroll connection and whose content is a remembered ComposeSectionLambda built from the
 * items, tag and fragment. Each level skips to the group end when the flags and composer allow it.
 */
package app.learn.nav;

import app.auth2.ComposeUtils;
import app.bridge.Composer;
import app.bridge.ComposerImpl;
import app.composable.ComposableLambdas;
import app.dispatch6.MeasurementServices;
import app.events.ScrollEvents;

import com.elvalin.magic.learn.domain.LearnTag;
import com.elvalin.magic.learn.presentation.view.LearnContentsListingPageFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shop.landing.ComposeSectionLambda;

public final class LearnContentsListingLambda implements Function2 {
    /**
     * 0 draws the scaffold; any other value takes the default branch and wraps a kind-0 instance.
     */
    public final int kind;
    public final ArrayList items;
    public final LearnTag tag;
    public final LearnContentsListingPageFragment fragment;

    public LearnContentsListingLambda(ArrayList arrayList, LearnTag learnTag, LearnContentsListingPageFragment learnContentsListingPageFragment, int kind) {
        this.kind = kind;
        this.items = arrayList;
        this.tag = learnTag;
        this.fragment = learnContentsListingPageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip when the composer reports nothing changed
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Only the modifier and the content lambda carry values; the other nulls,
                    // zeros and the two trailing ints are passed as they stand.
                    MeasurementServices.scaffold(
                        androidx.compose.ui.input.nestedscroll.a_2.a(
                            androidx.compose.foundation.layout.c_2.c,
                            ScrollEvents.rememberNestedScroll(composer),
                            null
                        ),
                        null, null, null, null, 0, 0L, 0L, null,
                        ComposableLambdas.rememberComposableLambda(
                            -135232533,
                            new ComposeSectionLambda(this.items, this.tag, this.fragment),
                            composer
                        ),
                        composer,
                        805306368,
                        510
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same skip test as kind 0: flags 6 (6 & 3 = 2) with a skipping composer skip,
                // while flags 5 give 1 and run the wrap.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Builds a new kind-0 instance on each run and remembers it under a constant
                    // key, so the inner level always gets this instance's list, tag and fragment.
                    ComposeUtils.wrap(ComposableLambdas.rememberComposableLambda(
                        -1642602084,
                        new LearnContentsListingLambda(this.items, this.tag, this.fragment, 0),
                        composer
                    ), composer, 6);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
