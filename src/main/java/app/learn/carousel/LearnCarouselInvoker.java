/*
 * Stores the arguments of one ImageLoader.learnCarousel call in final fields and replays that call
 * whenever invoke runs as a Function2. Every invoke reuses the same captured values and supplies
 * only the Composer passed in. It returns Unit.INSTANCE because the Function2 contract needs an
 * Object result.
 */
package app.learn.carousel;

import app.fragment.callbacks.FragmentCallbacks;
import app.learn.nav.LearnLandingLambda;
import app.learn.views.ImageLoader;
import app.media2.VideoTracker;
import com.elvalin.magic.learn.domain.LearnTag;
import com.elvalin.magic.learn.domain.VideoCarouselsList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LearnCarouselInvoker implements Function2 {

    public final int changed;
    public final o0.p_2 modifier;
    public final FragmentCallbacks callbacks;
    public final LearnLandingLambda landing;
    public final VideoCarouselsList videoCarousels;
    public final int carouselIndex;
    public final VideoTracker videoTracker;
    public final LearnTag learnTag;

    public LearnCarouselInvoker(o0.p_2 modifier, FragmentCallbacks callbacks, LearnLandingLambda landing, VideoCarouselsList videoCarousels, int carouselIndex, VideoTracker videoTracker, LearnTag learnTag, int changed) {
        this.changed = changed;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.landing = landing;
        this.videoCarousels = videoCarousels;
        this.carouselIndex = carouselIndex;
        this.videoTracker = videoTracker;
        this.learnTag = learnTag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException for anything other than a Composer. The flags come
        // from the captured changed field, not from the second argument: a captured 6 is OR-ed to
        // 7 before passing through b0.b_2.z.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;

        // Re-applies the caller's change flags when the group is restarted.
        int updatedChanged = b0.b_2.z(this.changed | 1);
        VideoCarouselsList videoCarousels = this.videoCarousels;
        VideoTracker videoTracker = this.videoTracker;
        LearnTag learnTag = this.learnTag;
        // The captured values follow the constructor's parameter order, with the composer and
        // adjusted flags appended last.
        ImageLoader.learnCarousel(this.modifier, this.callbacks, this.landing, videoCarousels, this.carouselIndex, videoTracker, learnTag, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
