/*
 * Replays one of twelve composable calls, chosen by kind, with three captured arguments and a
 * Composer supplied at invoke time. The general constructor takes kind and the three values
 * directly; three typed constructors fix kind at 0, 10 and 3 and place their arguments into the
 * slots that branch reads. Each branch casts the slots to its callee's parameter types; branch 3
 * passes only those three slots, while the others also pass the composer and the captured flags
 * with the lowest bit set through b0.b_2.z. Every branch returns Unit.
 */
package app.ui.compose;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import account.model.ZalnoRo;
import app.api.DispatchFunction;
import app.calendar.callback.CalendarCardTrackingHelper;
import app.featureflags.ReviewState;
import app.flow.ResultListener;
import app.learn.nav.LearnLandingLambda;
import app.masterclass.widget.MasterclassAppWidget;
import app.productlisting.ProductListingUtils;
import app.shared.util.AppHelpers;
import app.shop.product.VideoItem;
import app.ui.labels.PlayerErrorViews;
import app.ui2.ComposeUiHelpers;
import app.util4.SharedHelpers;
import app.util6.SheetDragCallback;
import app.work.FragmentAccess;
import app.bridge.Composer;
import app.bridge.Z_2;
import app.bridge.h0_2;
import com.elvalin.common.domain.ImageData;
import com.elvalin.magic.home.data.calendar.MasterclassCalendarCardDataModel;
import com.elvalin.magic.shop.data.ProductCardDataModel;
import errors.ErrorType;
import image.ImageOptions;
import learn.LearnVideoRequestFactory;
import shop.landing.ViewAllListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    // selects which composable is called with the captured arguments
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Flags from capture time; the branches that forward them set the lowest bit first.
     */
    public final int changed;

    /**
     * Parameter order is changed, kind, then the slots; a kind above 10 or below 0 reaches the
     * default branch and replays RenteRelList.
     */
    public DispatchLambda(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The next line only checks the second argument: the cast fails for a non-Integer
                // and getClass throws on null; the value is not used. Each branch makes the same
                // kind of check.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The slot order differs from the parameter order: first, third, then second.
                FragmentAccess.FragmentContent((Function0) this.first, (h0_2) this.third, (Function0) this.second, composer, b0.b_2.z(this.changed | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                com.bumptech.glide.e_2.f((String) this.first, (o0.p_2) this.second, (ImageOptions) this.third, composer2, b0.b_2.z(this.changed | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                SheetDragCallback.CouponCodeSection((String) this.first, (o0.p_2) this.second, (DispatchFunction) this.third, composer3, b0.b_2.z(this.changed | 1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                SharedHelpers.ActionButton((o0.p_2) this.second, (Function0) this.first, (app.links.LinkClickHandler) this.third);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                PlayerErrorViews.ErrorMessage((ErrorType) this.first, (String) this.second, (o0.p_2) this.third, composer5, b0.b_2.z(this.changed | 1));
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                LearnVideoRequestFactory.VideoItemContent((o0.p_2) this.first, (VideoItem) this.second, (kotlinx.coroutines.flow.StateFlow) this.third, composer6, b0.b_2.z(this.changed | 1));
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                LearnVideoRequestFactory.VideoPlayer((o0.p_2) this.first, (ExoPlayer) this.second, (ImageData) this.third, composer7, b0.b_2.z(this.changed | 1));
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProductListingUtils.ProductReviewRating((ProductCardDataModel) this.first, (ReviewState) this.second, (o0.p_2) this.third, composer8, b0.b_2.z(this.changed | 1));
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUiHelpers.PriceSummary((o0.p_2) this.first, (ZalnoRo) this.second, (ViewAllListener) this.third, composer9, b0.b_2.z(this.changed | 1));
                break;
            case 9:
                // Branch 9 checks the second argument with intValue, which also fails on null, and
                // unlike the other branches calls an instance method on the object in first, so
                // that slot must hold a MasterclassAppWidget.
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((MasterclassAppWidget) this.first).showCalendarCard((MasterclassCalendarCardDataModel) this.second, (Context) this.third, composer10, b0.b_2.z(this.changed | 1));
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes second and third before first, matching the constructor that fixes kind
                // 10.
                AppHelpers.AnimatedLottieView((o0.p_2) this.second, (Z_2) this.third, (Function0) this.first, composer11, b0.b_2.z(this.changed | 1));
                break;
            // Reached for kind 11 and any value outside 0 to 10.
            default:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeUiHelpers.RenteRelList((ArrayList) this.first, (LearnLandingLambda) this.second, (CalendarCardTrackingHelper) this.third, composer12, b0.b_2.z(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 0 for FragmentContent; the second Function0 goes to second and the h0_2 to third.
     */
    public DispatchLambda(Function0 first, h0_2 third, Function0 second, int changed) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Sets kind 10 for AnimatedLottieView; the Function0 is stored in first although the callee
     * takes it as its third slot argument.
     */
    public DispatchLambda(o0.p_2 second, Z_2 third, Function0 first, int changed) {
        this.kind = 10;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Sets kind 3 for SharedHelpers.ActionButton; the Function0 goes to first and the listener to
     * third.
     */
    public DispatchLambda(o0.p_2 second, Function0 first, ResultListener third, int changed) {
        this.kind = 3;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }
}
