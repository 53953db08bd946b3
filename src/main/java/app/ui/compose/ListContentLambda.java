/*
 * Captures the arguments of one of two composable calls and replays them with a Composer supplied
 * at invoke time. The h0_2 constructor sets kind 0 and replays ToolbarScreens.ToolbarScreen; the
 * o0.p_2 constructor sets kind 1 and replays ProductCarousel.ProductCarouselContent. Both share
 * nine generic slots whose meaning depends on kind, and each replay passes the captured flags with
 * the lowest bit set through b0.b_2.z.
 */
package app.ui.compose;

import android.content.Context;

import app.featureflags.ReviewState;
import app.shop.listing.ProductCardTracker;
import app.ui.compose2.ToolbarState;
import app.ui.product.ProductCarousel;
import app.bridge.Composer;
import app.bridge.Z_2;
import app.bridge.h0_2;
import com.elvalin.magic.shop.data.Source;
import toolbar.ToolbarScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {

    // 0: toolbar screen, 1: product carousel
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    public final Object seventh;

    public final Object eighth;

    public final Object ninth;

    public final int changed;

    public ListContentLambda(h0_2 first, h0_2 second, h0_2 third, ToolbarState fourth, Function0 fifth, Function0 sixth, h0_2 seventh, h0_2 eighth, Function0 ninth, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object ninth = this.ninth;
        int changed = this.changed;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The next line only checks the second argument: the cast fails for a non-Integer
                // and getClass throws on null; its value is otherwise ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ToolbarScreens.ToolbarScreen((h0_2) first, (h0_2) second, (h0_2) third, (ToolbarState) fourth, (Function0) fifth, (Function0) sixth, (h0_2) seventh, (h0_2) eighth, (Function0) ninth, composer, b0.b_2.z(changed | 1));
                return Unit.INSTANCE;
            // Only kind 1 reaches here, since the two constructors set kind to 0 or 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots are read out of order: seventh and eighth come before fourth, fifth and
                // sixth, mirroring where the second constructor stored them.
                ProductCarousel.ProductCarouselContent((o0.p_2) first, (Context) second, (List) third, (ProductCardTracker) seventh, (Function1) eighth, (androidx.compose.foundation.pager.PagerState) fourth, (Z_2) fifth, (Source) sixth, (ReviewState) ninth, composer2, b0.b_2.z(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1 and stores the PagerState in fourth, the Z_2 in fifth, the Source in sixth and
     * the ReviewState in ninth, so a change to either order must match the casts in invoke.
     */
    public ListContentLambda(o0.p_2 first, Context second, List third, ProductCardTracker seventh, Function1 eighth, androidx.compose.foundation.pager.PagerState fourth, Z_2 fifth, Source sixth, ReviewState ninth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
        this.eighth = eighth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.ninth = ninth;
        this.changed = changed;
    }
}
